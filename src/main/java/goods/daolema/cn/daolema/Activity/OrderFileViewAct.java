/*
 * Displays one receipt image whose path arrives in the "order_file" extra. onCreate stores the
 * path, falling back to "". initView then sets up the header and, when a path is present, loads
 * the image with Glide.
 */
package goods.daolema.cn.daolema.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import goods.daolema.cn.daolema.R;

import zalbefen.dev.view.actbase.BaseActivity;

public class OrderFileViewAct extends BaseActivity implements View.OnClickListener{
   @BindView(R.id.header_text) TextView headerText;
    @BindView(R.id.header_right_text) TextView headerRightText;
    @BindView(R.id.header_left_image) LinearLayout headerLeftImage;
    @BindView(R.id.header_right_text1)
    LinearLayout headerRightText1;
    @BindView(R.id.search)
    ImageView search;
    @BindView(R.id.image_view)
    ImageView imageView;
    /**
     * Never null after onCreate, which lets initView compare it with equals without a null check.
     */
    private String orderFile="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_order_file_view);
        ButterKnife.bind(this);
        orderFile= getIntent().getStringExtra("order_file") == null ? "":getIntent().getStringExtra("order_file");
        initView();
    }

    private void initView() {
        headerText.setText("回单");
        headerRightText.setVisibility(View.GONE);
        headerLeftImage.setOnClickListener(this);
        headerRightText1.setVisibility(View.GONE);
        // With no path, no request is made and the ImageView keeps whatever the layout gives it.
        if(!orderFile.equals("")){
            String path = "http://203.0.113.1/"+orderFile;
            // The path is appended to a fixed server prefix. The image is decoded as a bitmap and
            // scaled to fit inside the view. It is cached on disk in both source and resized forms
            // and shown without a fade-in. If loading fails, R.mipmap.img is shown instead.
            Glide.with(this).load(path)
                    .asBitmap()
                    .fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate()
                    .error(R.mipmap.img)
                    .into(imageView);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.header_left_image:
                finish();
                break;
        }
    }
}
