/*
 * One page of a three-step province, city and district picker hosted by AreaSelectorDialog, chosen
 * by the "area_type" argument ("1", "2" or "3"). On view creation and whenever the page becomes
 * visible, loadData picks a parent id from the host's shared selection fields and requests the
 * child areas; getAreaByParentList receives that list, fills the grid and re-highlights the entry
 * whose id the host already holds. A click writes the chosen id back into the host, clears every
 * lower level, raises the host's refresh flags and moves the pager to the next page.
 */
package goods.daolema.cn.daolema.Activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ProgressBar;

import goods.daolema.cn.daolema.Activity.adapter.AreaSelectAdapter;
import goods.daolema.cn.daolema.Bean.CommonRet;
import goods.daolema.cn.daolema.Bean.PublicArea;
import goods.daolema.cn.daolema.R;
import goods.daolema.cn.daolema.net.IPublicArea;

import java.util.ArrayList;
import java.util.List;

import zalbefen.dev.view.actbase.BaseFragment;
import zalbefen.dev.view.annotation.InjectSrv;
import zalbefen.dev.view.annotation.processor.InjectSrvProcessor;

public class AreaSelectFragment extends BaseFragment {

    private AreaSelectAdapter mAdapter;
    private View view;
    private GridView gv;
    /**
     * Page index from the arguments; stored but not read anywhere else in this class.
     */
    private Integer pos;
    ProgressBar progressBar;
    /**
     * Set only after the first load in onViewCreated, so setUserVisibleHint cannot trigger a load
     * before the grid and service exist.
     */
    private boolean isCreate = false;
    private String parent = "";
    private String areaType = "";
    /**
     * Province results are cached here after the first success, so revisiting the province page
     * skips the request.
     */
    private List<PublicArea> provinceList = new ArrayList<>();
    @InjectSrv(IPublicArea.class)
    private IPublicArea publicAreaSrv;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.area_select_fragment, null);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Service injection must run before init, because init ends in loadData, which uses
        // publicAreaSrv.
        InjectSrvProcessor.process(this);
        pos = getArguments().getInt("pos", 0);
        areaType = getArguments().getString("area_type", "1");
        init(view);
        isCreate = true;
    }

    private void init(View view) {
        gv = (GridView) view.findViewById(R.id.area);
        if (mAdapter == null) {
            mAdapter = new AreaSelectAdapter(getActivity());
        }
        gv.setAdapter(mAdapter);
        gv.setOnItemClickListener(new Listener());
        loadData();
    }

    /**
     * The parent id depends on the level: "index" for provinces, the host's provinceId for cities
     * and its cityId for districts. Any other area_type leaves parent empty.
     */
    private void loadData() {
        AreaSelectorDialog curSelect = (AreaSelectorDialog) getActivity();
        String isAll = curSelect.isAll;
        if (areaType.equals("1")) {
            parent = "index";
        } else if (areaType.equals("2")) {
            parent = curSelect.provinceId;
        } else if (areaType.equals("3")) {
            parent = curSelect.cityId;
        }
        // Only the province level uses the cache; cities and districts always re-request, because
        // their parent can change between visits.
        if (areaType.equals("1") && provinceList.size() > 0) {
            mAdapter.setDataSource(provinceList);
        } else
            publicAreaSrv.getAreaByParentList(parent, isAll);
    }

    /**
     * Takes the result of the lookup named the same on the service; a null or failed result leaves
     * the grid unchanged.
     */
    public void getAreaByParentList(CommonRet<List<PublicArea>> msg) {
        if (msg != null && msg.success) {
            mAdapter.setDataSource(msg.data);
            AreaSelectorDialog curSelect = (AreaSelectorDialog) getActivity();

            if (areaType.equals("1")) {
                provinceList = msg.data;
            } else if (areaType.equals("2")) {
                // The flag is set when a higher level was picked, so the old highlight is cleared
                // once and the flag consumed; otherwise the previous selection survives the
                // reload.
                if (curSelect.cityRefrsh) {
                    mAdapter.setSelection(-1);
                    curSelect.cityRefrsh = false;
                }

            } else if (areaType.equals("3")) {
                if (curSelect.districtRefrsh) {
                    mAdapter.setSelection(-1);
                    curSelect.districtRefrsh = false;
                }

            }

            // With nothing highlighted, the row whose id matches the host's stored id is selected,
            // for example provinceId matching the fourth item gives setSelection(3). No match
            // leaves it at -1.
            if (mAdapter.getSelection() == -1) {
                if (areaType.equals("1") && !curSelect.provinceId.equals("")) {
                    for (int i = 0; i < msg.data.size(); i++) {
                        if (msg.data.get(i).getId().equals(curSelect.provinceId)) {
                            mAdapter.setSelection(i);
                            break;
                        }
                    }
                } else if (areaType.equals("2") && !curSelect.cityId.equals("")) {
                    for (int i = 0; i < msg.data.size(); i++) {
                        if (msg.data.get(i).getId().equals(curSelect.cityId)) {
                            mAdapter.setSelection(i);
                            break;
                        }
                    }
                } else if (areaType.equals("3") && !curSelect.districtId.equals("")) {
                    for (int i = 0; i < msg.data.size(); i++) {
                        if (msg.data.get(i).getId().equals(curSelect.districtId)) {
                            mAdapter.setSelection(i);
                            break;
                        }
                    }
                }
            }

        }

    }

    @Override
    public void lazyinitData() {

    }

    @Override
    public void onResume() {
        super.onResume();

    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads on each return to this page, so a city page shows children of the province
        // picked just before.
        if (isVisibleToUser && isCreate) {
            loadData();
        }

    }

    class Listener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            PublicArea bean = (PublicArea) parent.getItemAtPosition(position);
            mAdapter.setSelection(position);
            AreaSelectorDialog curSelect = (AreaSelectorDialog) getActivity();

            // Picking a province invalidates city, district and the final result, and flags both
            // lower pages to drop their highlight on their next load.
            if (areaType.equals("1")) {
                curSelect.provinceId = bean.getId();
                curSelect.cityId = "";
                curSelect.districtId = "";
                curSelect.areaFullName = "";
                curSelect.areaId = "";
                curSelect.cityRefrsh = true;
                curSelect.districtRefrsh = true;
            } else if (areaType.equals("2")) {
                curSelect.cityId = bean.getId();
                curSelect.districtId = "";
                curSelect.areaFullName = "";
                curSelect.areaId = "";
                curSelect.districtRefrsh = true;
            } else if (areaType.equals("3")) {
                curSelect.districtId = bean.getId();
                // Only a district pick sets areaId, which AreaSelectorDialog.onBtnOK requires; the
                // "全境" text is stripped from the full name shown to the caller.
                curSelect.areaFullName = bean.getArea_full_name().replaceAll("全境", "");
                curSelect.areaId = bean.getId();
            }
            ViewPager vp = curSelect.viewPager;
            // A district pick stays on the last page; the other two levels advance the pager by
            // one.
            if (areaType.equals("1")) {
                vp.setCurrentItem(1);
            } else if (areaType.equals("2")) {
                vp.setCurrentItem(2);
            }
        }

    }


}
