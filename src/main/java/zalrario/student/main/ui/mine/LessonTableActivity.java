/*
 * Shows a class timetable as a grid of coloured cards and lets the user edit one lesson. initData
 * builds the colour list and an adapter over mList, then getList fetches lessons from the server,
 * flattens them into mList and refreshes the grid. Tapping a card opens a popup prefilled with
 * that lesson's course and teacher. Confirming sends the edit through changeTable, which reloads
 * the list with getList on success. mList is shared by the adapter, the popup and the update
 * request, so a position always indexes the list as it was last loaded.
 */
package zalrario.student.main.ui.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zalrario.student.R;
import zalrario.student.main.base.BaseActivity;
import zalrario.student.main.bean.ArrayBean;
import zalrario.student.main.bean.LessonTableBean;
import zalrario.student.main.http.HttpUtils;
import zalrario.student.main.tools.Utils;
import zalrario.student.main.widget.CustomPopWindow;
import zalrario.student.main.widget.GridViewForScrollView;
import zalrario.student.utils.ToastUtil;

import org.json.JSONObject;

public class LessonTableActivity extends BaseActivity {

    @Bind(R.id.fl_back)
    FrameLayout flBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_more)
    TextView tvMore;
    @Bind(R.id.iv_more)
    ImageView ivMore;
    @Bind(R.id.fl_more)
    FrameLayout flMore;
    @Bind(R.id.rl_title)
    RelativeLayout rlTitle;
    @Bind(R.id.grid_view)
    GridViewForScrollView gridView;

    /**
     * Flat list of lessons in server order, one grid cell each. The adapter holds this same list,
     * so changes appear once notifyDataSetChanged is called.
     */
    private List<LessonTableBean.DataBean> mList;
    private CommonAdapter adapter;
    /**
     * Most recent popup; the button listener dismisses it before acting.
     */
    private CustomPopWindow mPopWindow;
    /**
     * Indexed directly by a lesson's week value. With seven entries, week must be 0 to 6, or get()
     * throws IndexOutOfBoundsException while a cell is bound.
     */
    private List<String> colorList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lesson_table;
    }

    @Override
    protected void initView() {
        tvTitle.setText("课程表");
    }

    @Override
    protected void initData() {
        // card colours, picked by the lesson's week value
        colorList = new ArrayList<>();
        colorList.add("#FFEC8B");
        colorList.add("#FFAEB9");
        colorList.add("#A4D3EE");
        colorList.add("#7CCD7C");
        colorList.add("#EEAEEE");
        colorList.add("#B9D3EE");
        colorList.add("#EE6A50");
        mList = new ArrayList<>();
        adapter = new CommonAdapter<LessonTableBean.DataBean>(context, R.layout.item_lesson_table, mList) {
            @Override
            protected void convert(ViewHolder viewHolder, final LessonTableBean.DataBean item, final int position) {
                CardView cardView = viewHolder.getView(R.id.card_view);
                TextView tvContent = viewHolder.getView(R.id.tv_content);
                tvContent.setText(item.getCourse() + "@" + item.getTeacher());
                cardView.setCardBackgroundColor(Color.parseColor(colorList.get(item.getWeek())));
                // The listener is set again on every bind because cell views are reused; the
                // position it captures is this cell's index into mList.
                viewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showPop(position);
                    }
                });
            }
        };
        gridView.setAdapter(adapter);
        getList();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields and wires fl_back to onViewClicked through the view binder.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.fl_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Builds a new popup on each tap, prefilled from mList at position, and centres it over
     * root_view.
     */
    private void showPop(final int position) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_edit_lesson, null);
        TextView tvConfirm = contentView.findViewById(R.id.tv_confirm);
        TextView tvCancel = contentView.findViewById(R.id.tv_cancel);
        final EditText etClass = contentView.findViewById(R.id.et_class);
        final EditText etTecher = contentView.findViewById(R.id.et_techer);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons share this listener, so the popup closes whether the user confirms
                // or cancels.
                if (mPopWindow != null) {
                    mPopWindow.dissmiss();
                }
                // Only the confirm button sends the edit; cancel just dismisses.
                switch (v.getId()) {
                    case R.id.tv_confirm:
                        changeTable(position, Utils.getEdStr(etClass), Utils.getEdStr(etTecher));
                        break;
                }
            }
        };
        etClass.setText(mList.get(position).getCourse());
        etTecher.setText(mList.get(position).getTeacher());
        tvConfirm.setOnClickListener(listener);
        tvCancel.setOnClickListener(listener);
        mPopWindow = new CustomPopWindow.PopupWindowBuilder(context)
                .setView(contentView)
                .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                .setBgDarkAlpha(0.7f) // 控制亮度
                .setOutsideTouchable(true)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) //显示大小
                .create();
        // root_view must exist in this activity's layout to anchor the popup.
        mPopWindow.showAtLocation(findViewById(R.id.root_view), Gravity.CENTER, 0, 0);
    }

    private void getList() {
        // The list is cleared before the request, so a reload after an edit does not duplicate
        // cells; the grid is told at once, so it shows no cell the list no longer holds.
        mList.clear();
        adapter.notifyDataSetChanged();
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.getHttp("https://www.campus.example/api/uv1/courseTable", new HttpUtils.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // optInt returns 0 when status is missing, so a response without it is handled
                    // like a failure and only its message is toasted.
                    int status = jsonObject.optInt("status");
                    if (status == 0) {
                        ToastUtil.shortToast(context, jsonObject.optString("message"));
                    } else {
                        Gson gson = new Gson();
                        LessonTableBean baseBean = gson.fromJson(data, LessonTableBean.class);
                        // The data arrives as a list of lists and is flattened in order, so
                        // [[a,b],[c]] becomes cells a, b, c.
                        for (List<LessonTableBean.DataBean> dataBeen : baseBean.getData()) {
                            mList.addAll(dataBeen);
                        }
                        adapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Sends the edited course and teacher for one slot. The slot is identified by the period and
     * week of the lesson at position, and class is always sent empty.
     */
    private void changeTable(int position, String mLesson, String mTeacher) {
        Map<String, Object> map = new HashMap<>();
        map.put("period", mList.get(position).getPeriod());
        map.put("week", mList.get(position).getWeek());
        map.put("course", mLesson);
        map.put("class", "");
        map.put("teacher", mTeacher);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.postJson1("https://www.campus.example/api/uv1/courseTable", map, new HttpUtils.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int status = jsonObject.optInt("status");
                    if (status == 0) {
                        ToastUtil.shortToast(context, jsonObject.optString("message"));
                    } else {
                        Gson gson = new Gson();
                        ArrayBean bean = gson.fromJson(data, ArrayBean.class);
                        // On success, getList reloads the whole table so the grid shows what the
                        // server now holds.
                        ToastUtil.shortToast(context, "上传成功");
                        getList();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
