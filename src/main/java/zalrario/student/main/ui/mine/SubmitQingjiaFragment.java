/*
 * Runs a leave-request form: the user enters a name and a reason, picks a start and an end time in
 * date-time dialogs, and taps one approver in a grid of teachers loaded from the server. initView
 * builds the grid adapter over mList, and initData then fetches the teachers into that same list.
 * So initView must run before the response arrives. The picker callbacks and the grid taps write
 * startTime, endTime and teacherId. onViewClicked reads these on submit, checks them in a fixed
 * order, and only then calls SubmitQingjia, which posts them as a map and shows the server's
 * answer in a toast.
 */
package zalrario.student.main.ui.mine;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zalrario.student.R;
import zalrario.student.main.base.BaseFragment;
import zalrario.student.main.bean.QingjiaTeacherBean;
import zalrario.student.main.http.HttpUtils;
import zalrario.student.main.tools.Utils;
import zalrario.student.utils.ToastUtil;

import org.json.JSONObject;

public class SubmitQingjiaFragment extends BaseFragment {
  @Bind(R.id.tv_start_time)
  TextView tvStartTime;
  @Bind(R.id.tv_end_time)
  TextView tvEndTime;
  @Bind(R.id.et_content)
  EditText etContent;
  @Bind(R.id.recycle_view_teacher)
  RecyclerView recycleViewTeacher;
  @Bind(R.id.tv_submit)
  TextView tvSubmit;
  @Bind(R.id.et_name)
  EditText etName;
  /**
   * Built once in initView. The teacher-tap listener reaches it through this field to redraw the
   * grid.
   */
  private CommonAdapter adapter;
  /**
   * The adapter holds this same list object, so the data is changed in place here and then the
   * adapter is notified; assigning a new list would leave the grid showing the old one.
   */
  List<QingjiaTeacherBean.DataBean> mList;
  TimePickerDialog timePickerDialog;
  /**
   * 315,360,000,000 ms is 3650 days × 86,400,000 ms. It sets the latest time either picker allows,
   * counted from the moment the dialog is built.
   */
  long tenYears = 315360000000L;
  /**
   * The pattern is fixed-width and zero-padded and has minutes as its finest unit, so seconds of a
   * picked time are dropped. Formatting uses the device's default time zone.
   */
  SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
  /**
   * Both times stay null until their picker's callback fires. TextUtils.isEmpty treats null as
   * empty, so an unpicked time fails validation.
   */
  private String startTime;
  private String endTime;
  /**
   * 0 means no approver is chosen yet; submit is refused while it is 0, and a tap on a teacher
   * cell replaces it.
   */
  private int teacherId = 0;

  @Override
  protected int getContentLayout() {
    return R.layout.fragment_submit_qingjia;
  }

  @Override
  protected void initView(View view) {
    mList = new ArrayList<>();
    adapter = new CommonAdapter<QingjiaTeacherBean.DataBean>(context, R.layout.item_teacher_qingjia, mList) {
      @Override
      protected void convert(ViewHolder holder, final QingjiaTeacherBean.DataBean item, final int position) {
        TextView tvName = holder.getView(R.id.tv_name);
        ImageView ivHead = holder.getView(R.id.iv_head);
        ImageView isDian = holder.getView(R.id.iv_isdian);
        tvName.setText(item.getName());
        Utils.loadPic(context, item.getThumb(), ivHead);
        // Cells are recycled, so both branches must set the dot's visibility; if the GONE branch
        // were left out, a reused cell could keep a dot from another teacher.
        if (item.isSel()) {
          isDian.setVisibility(View.VISIBLE);
        } else {
          isDian.setVisibility(View.GONE);
        }
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            // Keeps a single selection. For example, if teacher A is marked and B is tapped, every
            // flag is cleared, B's is set, and a full redraw hides A's dot and shows B's.
            teacherId = item.getTeacher_id();
            for (QingjiaTeacherBean.DataBean bean : mList) {
              bean.setSel(false);
            }
            item.setSel(true);
            adapter.notifyDataSetChanged();
          }
        });
      }
    };
    // Four teachers per row; the list has no size limit, so more rows are added as needed.
    recycleViewTeacher.setLayoutManager(new GridLayoutManager(context, 4));
    recycleViewTeacher.setAdapter(adapter);
  }

  @Override
  protected void initData() {
    getTeacherList();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = super.onCreateView(inflater, container, savedInstanceState);
    ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    ButterKnife.unbind(this);
  }

  @OnClick({R.id.tv_start_time, R.id.tv_end_time, R.id.tv_submit})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_start_time:
        // A new dialog is built on each tap with a range from now to now plus tenYears, so past
        // times cannot be chosen. The end-time case below is the same except for the field its
        // callback writes.
        timePickerDialog = new TimePickerDialog.Builder()
            .setCallBack(new OnDateSetListener() {
              @Override
              public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                startTime = getDateToString(millseconds);
                tvStartTime.setText(startTime);
              }
            })
            .setCancelStringId("取消")
            .setSureStringId("确定")
            .setTitleStringId("选择时间")
            .setYearText("年")
            .setMonthText("月")
            .setDayText("日")
            .setHourText("时")
            .setMinuteText("分")
            .setCyclic(false)
            .setMinMillseconds(System.currentTimeMillis())
            .setMaxMillseconds(System.currentTimeMillis() + tenYears)
            .setCurrentMillseconds(System.currentTimeMillis())
            .setThemeColor(getResources().getColor(R.color.colorTheme))
            .setType(Type.ALL)
            .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
            .setWheelItemTextSelectorColor(getResources().getColor(R.color.colorTheme))
            .setWheelItemTextSize(12)
            .build();
        // Both pickers share the "all" tag and the one timePickerDialog field, which always holds
        // the most recently opened dialog.
        timePickerDialog.show(getFragmentManager(), "all");
        break;
      case R.id.tv_end_time:
        timePickerDialog = new TimePickerDialog.Builder()
            .setCallBack(new OnDateSetListener() {
              @Override
              public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                endTime = getDateToString(millseconds);
                tvEndTime.setText(endTime);

              }
            })
            .setCancelStringId("取消")
            .setSureStringId("确定")
            .setTitleStringId("选择时间")
            .setYearText("年")
            .setMonthText("月")
            .setDayText("日")
            .setHourText("时")
            .setMinuteText("分")
            .setCyclic(false)
            .setMinMillseconds(System.currentTimeMillis())
            .setMaxMillseconds(System.currentTimeMillis() + tenYears)
            .setCurrentMillseconds(System.currentTimeMillis())
            .setThemeColor(getResources().getColor(R.color.colorTheme))
            .setType(Type.ALL)
            .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
            .setWheelItemTextSelectorColor(getResources().getColor(R.color.colorTheme))
            .setWheelItemTextSize(12)
            .build();
        timePickerDialog.show(getFragmentManager(), "all");
        break;
      case R.id.tv_submit:
        // Checks run top to bottom and each failure shows one toast and returns, so the user sees
        // only the first problem. Equal start and end times pass the order check, since only a
        // negative comparison is rejected.
        if (TextUtils.isEmpty(Utils.getEdStr(etName))) {
          ToastUtil.shortToast(context, "请填写请假人");
          return;
        }
        if (TextUtils.isEmpty(Utils.getEdStr(etContent))) {
          ToastUtil.shortToast(context, "请填写请假事由");
          return;
        }
        if (TextUtils.isEmpty(startTime)) {
          ToastUtil.shortToast(context, "请选择开始时间");
          return;
        }
        if (TextUtils.isEmpty(endTime)) {
          ToastUtil.shortToast(context, "请选择结束时间");
          return;
        }
        // Both times are "yyyy-MM-dd HH:mm", so comparing the strings compares the times.
        if (endTime.compareTo(startTime) < 0) {
          ToastUtil.shortToast(context, "结束时间不能早于开始时间");
          return;
        }
        if (teacherId == 0) {
          ToastUtil.shortToast(context, "请选择审批人");
          return;
        }
        // Reached only when name, reason, both times and an approver are all present and the end
        // is not before the start.
        SubmitQingjia();
        break;
    }
  }

  /**
   * Also used by both picker callbacks; for example, a pick in the ninth hour and thirtieth minute
   * ends in " 09:30".
   */
  public String getDateToString(long time) {
    Date d = new Date(time);
    return sf.format(d);
  }

  /**
   * optInt gives 0 when "status" is missing or not a number, so a body without it is shown as a
   * failure toast, not as a list. Parse errors, and a null data array (addAll throws on null), are
   * caught and only printed, which leaves the grid unchanged.
   */
  private void getTeacherList() {
    HttpUtils httpUtils=new HttpUtils();
    httpUtils.getHttp("https://www.app-host.example/api/uv1/teachers", new HttpUtils.HttpCallBack() {
      @Override
      public void onSusscess(String data) {
        try {
          JSONObject jsonObject = new JSONObject(data);
          int status = jsonObject.optInt("status");
          if (status == 0) {
            ToastUtil.shortToast(context, jsonObject.optString("message"));
          } else {
            Gson gson = new Gson();
            QingjiaTeacherBean baseBean = gson.fromJson(data.toString(), QingjiaTeacherBean.class);
            List<QingjiaTeacherBean.DataBean> data1 = baseBean.getData();
            // Appends to whatever the list already holds instead of replacing it.
            mList.addAll(data1);
            adapter.notifyDataSetChanged();
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    });
  }

  /**
   * Sends the approver id as a number and both times as the formatted strings from sf. The reason
   * and the name are read from the fields again at this point, not saved from validation.
   */
  private void SubmitQingjia() {
    Map<String, Object> map=new HashMap<>();
    map.put("teacher_id",teacherId);
    map.put("content",Utils.getEdStr(etContent));
    map.put("start_time",startTime);
    map.put("end_time",endTime);
    map.put("user_name",Utils.getEdStr(etName));
    HttpUtils httpUtils=new HttpUtils();
    httpUtils.postJson1("https://www.app-host.example/api/uv1/leave", map, new HttpUtils.HttpCallBack() {
      @Override
      public void onSusscess(String data) {
        try {
          JSONObject jsonObject = new JSONObject(data);
          int status = jsonObject.optInt("status");
          // Any non-zero status counts as success. The form fields and the selection are not
          // cleared here.
          if (status == 0) {
            ToastUtil.shortToast(context, jsonObject.optString("message"));
          } else {
            ToastUtil.shortToast(context, "提交成功");
            QingjiaActivity.limitPage();
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    });
  }

}
