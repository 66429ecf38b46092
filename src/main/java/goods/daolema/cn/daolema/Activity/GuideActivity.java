package goods.daolema.cn.daolema.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import goods.daolema.cn.daolema.R;

/**
 * First-run guide. Entering marks the first run done in the "flag" preferences that
 * LodingActivity reads ("isFirst" = "1"), then starts LodingActivity again, which now goes on to
 * the saved login or the main screen.
 */
public class GuideActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        findViewById(R.id.btn_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getSharedPreferences("flag", Context.MODE_PRIVATE).edit().putString("isFirst", "1").commit();
                startActivity(new Intent(GuideActivity.this, LodingActivity.class));
                finish();
            }
        });
    }
}
