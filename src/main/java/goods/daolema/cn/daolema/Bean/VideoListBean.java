/*
 * Holds one video as eight text fields with getters only: id, name, cover picture, source page,
 * file, type, publishing date and view count.
 */
package goods.daolema.cn.daolema.Bean;

/**
 * A video: its name, picture, source page and file, type, publishing date and play count.
 */
public class VideoListBean {
    private String id;
    private String video_name;
    private String video_img;
    private String video_src;
    private String video_file;
    private String video_type;
    private String publish_date;
    /**
     * The view count is text: it can be shown directly, but sorting or adding to it needs parsing
     * first.
     */
    private String view_count;

    public String getId() {
        return id;
    }

    public String getVideo_name() {
        return video_name;
    }

    public String getVideo_img() {
        return video_img;
    }

    public String getVideo_src() {
        return video_src;
    }

    public String getVideo_file() {
        return video_file;
    }

    public String getVideo_type() {
        return video_type;
    }

    public String getPublish_date() {
        return publish_date;
    }

    public String getView_count() {
        return view_count;
    }
}
