/*
 * Wraps Luban compression of one image file in an RxJava Observable that emits the compressed
 * image as bytes. Both the compression and the delivery run on the io scheduler, so subscribers
 * that touch views must switch to the main thread themselves.
 */
package goods.daolema.cn.daolema.TUtils;

import android.content.Context;

import com.zalbefen.utils.ImageUtils;

import java.io.File;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import top.zibin.luban.Luban;

public class CompressImageUtils {
    public static Observable<byte[]> compressImage(Context cx, File file) {
        return Luban.get(cx)
                .load(file)                     //传人要压缩的图片
                .putGear(Luban.THIRD_GEAR)
                .asObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Func1<File, byte[]>() {
                    @Override
                    public byte[] call(File file) {
                        // The compressed file produced by Luban is read into bytes by
                        // ImageUtils.getimage, and each emitted file maps to one array.
                        return ImageUtils.getimage(file.getPath());
                    }
                });
    }
}
