/*
 * Shows a bottom-anchored grid of common goods and returns the name of the tapped one as the
 * activity result. onCreate builds the grid, wires the buttons and asks IPublicArea for the list,
 * and getCommonGoodsList fills the adapter with the response. Each tap stores the item's name in
 * getName, which onBtnOK sends back under DATA, or reports RESULT_CANCELED when nothing was
 * tapped.
 */
package goods.daolema.cn.daolema.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ProgressBar;

import goods.daolema.cn.daolema.Bean.CommonGoods;
import goods.daolema.cn.daolema.Bean.CommonRet;
import goods.daolema.cn.daolema.R;
import goods.daolema.cn.daolema.adapter.CommonGoodsAdapter;
import goods.daolema.cn.daolema.net.IPublicArea;

import java.util.List;

import zalbefen.dev.view.actbase.BaseActivity;
import zalbefen.dev.view.annotation.InjectLayout;
import zalbefen.dev.view.annotation.InjectSrv;

/**
 * 常用货物选择对话框
 */
@InjectLayout(R.layout.active_select_common_goods)
public class CommonGoodsDialog extends BaseActivity {

    public static final String DATA="common_goods";
    private  GridView gv;

	ProgressBar progressBar;

    @InjectSrv(IPublicArea.class)
    private IPublicArea publicAreaSrv;
    // Adapters
    private CommonGoodsAdapter mAdapter;

    /**
     * Holds the name of the last tapped item. An empty string means nothing has been chosen yet.
     */
    private String getName="";

    /**
     * For example, after tapping an item named "A", the result is RESULT_OK with DATA set to "A".
     * Without a tap, the result is RESULT_CANCELED.
     */
    public void onBtnOK(View view){
        if (!getName.equals("")){
            Intent response = getIntent();
            response.putExtra(DATA, getName);
            setResult(Activity.RESULT_OK,response);
        }else{
            Intent response = getIntent();
            setResult(Activity.RESULT_CANCELED,response);
        }
        finish();
        overridePendingTransition(0, R.anim.slide_out_to_bottom);
    }
    public void onBtnCancel(View view){
        finish();
        overridePendingTransition(0, R.anim.slide_out_to_bottom);
    }
    public static void show(Activity from, int requestCode){
        Intent it=new Intent(from, CommonGoodsDialog.class);
        from.startActivityForResult(it,requestCode);
        from.overridePendingTransition(R.anim.slide_in_from_bottom,0);
    }
	public static void show(Fragment from, int requestCode){
		Intent it=new Intent(from.getActivity(), CommonGoodsDialog.class);
		from.startActivityForResult(it,requestCode);
		from.getActivity().overridePendingTransition(R.anim.slide_in_from_bottom,0);
	}

	/**
	 * The progress bar is hidden even on failure, in which case the grid simply stays empty.
	 */
	public void getCommonGoodsList(CommonRet<List<CommonGoods>> msg){
        progressBar.setVisibility(View.GONE);
        if (msg!=null&&msg.success){
            mAdapter.setDataSource(msg.data);
        }
    }

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
	}
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(Activity.RESULT_CANCELED);
        initWindowAttr();
        gv = (GridView) findViewById(R.id.gv);
        // The adapter is created only once and then attached to the grid.
        if (mAdapter == null) {
            mAdapter = new CommonGoodsAdapter(this);
        }
        gv.setAdapter(mAdapter);
        gv.setOnItemClickListener(new Listener());
        findViewById(R.id.btnOk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBtnOK(v);
            }
        });
        findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBtnCancel(v);
            }
        });
        // Sent last, after the grid, adapter and buttons are ready.
        publicAreaSrv.getCommonGoodsList();
    }

    private void initWindowAttr(){
        Window win = getWindow();
        win.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        // progressBar is looked up here, so getCommonGoodsList depends on initWindowAttr having
        // run first.
        progressBar= (ProgressBar) findViewById(R.id.progressbar);
        win.setAttributes(lp);
    }
   /**
    * Takes the item from the grid's adapter, highlights its position and records its name. The
    * last tap wins.
    */
   class Listener implements  AdapterView.OnItemClickListener{

       @Override
       public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
           CommonGoods itemAtPosition = (CommonGoods)parent.getItemAtPosition(position);
           mAdapter.setSelection(position);
           getName =itemAtPosition.getName();
       }
   }
}
