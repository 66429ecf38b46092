// Stand-in for the MultiSpinner view: a TextView showing the chosen entries' names; a click opens a
// multi-choice dialog. Values are the entries' item keys, comma-joined.
package com.common.utils.mulitspinner;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import goods.daolema.cn.daolema.Bean.DicBean;

public class MultiSpinner extends TextView {
    private List<DicBean> data = new ArrayList<>();
    private boolean[] checked = new boolean[0];

    public MultiSpinner(Context context) {
        this(context, null);
    }

    public MultiSpinner(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public MultiSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnClickListener(v -> showDialog());
    }

    public void setDataListByDicBean(List<DicBean> list) {
        data = list == null ? new ArrayList<DicBean>() : new ArrayList<>(list);
        checked = new boolean[data.size()];
        refresh();
    }

    /** Checks the entries whose item key is in the comma-joined values, unchecks the others. */
    public void setValues(String values) {
        List<String> keys = values == null ? new ArrayList<String>() : Arrays.asList(values.split(","));
        for (int i = 0; i < data.size(); i++) checked[i] = keys.contains(data.get(i).getItemKey());
        refresh();
    }

    public String getValues() {
        List<String> keys = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) if (checked[i]) keys.add(data.get(i).getItemKey());
        return TextUtils.join(",", keys);
    }

    private void refresh() {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) if (checked[i]) names.add(String.valueOf(data.get(i)));
        setText(TextUtils.join(",", names));
    }

    private void showDialog() {
        if (data.isEmpty()) return;
        String[] names = new String[data.size()];
        for (int i = 0; i < names.length; i++) names[i] = String.valueOf(data.get(i));
        final boolean[] pending = checked.clone();
        new AlertDialog.Builder(getContext())
                .setMultiChoiceItems(names, pending, (dialog, which, isChecked) -> pending[which] = isChecked)
                .setPositiveButton("确定", (dialog, which) -> {
                    checked = pending;
                    refresh();
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
