<!DOCTYPE html>
<!-- Advert page of the stand-in server (stubs/server), shown by AdvertActivity. -->
<html><head><meta charset="UTF-8"><meta name="viewport" content="width=device-width"><title>到了吗货主</title></head>
<body style="margin:0;background:#ff8c00;color:#fff;font-size:28px;text-align:center;padding-top:40%">到了吗货主：发货找车</body></html>
