/*
 * Lets a user submit an order for one item. initView reads the item id and name from the starting
 * intent, and the confirm tap checks that the buyer name and phone inputs are filled. postOrder
 * then sends them, with fixed payment fields, to an order endpoint keyed by the item id. On a
 * nonzero reply status it opens OrderDetailActivity with the reply's data and closes itself; on
 * status 0 it shows the server's message and stays open. intent and context are inherited from
 * BaseActivity.
 */
package zalrario.student.main.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import zalrario.student.R;
import zalrario.student.main.base.BaseActivity;
import zalrario.student.main.bean.BaseBean;
import zalrario.student.main.bean.GoodsListBean;
import zalrario.student.main.http.HttpUtils;
import zalrario.student.main.http.SettingPrefences;
import zalrario.student.main.tools.Utils;
import zalrario.student.utils.ToastUtil;

import org.json.JSONObject;

public class ConfirmOrderActivity extends BaseActivity {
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
    @Bind(R.id.tv_lesson_name)
    TextView tvLessonName;
    @Bind(R.id.tv_one_price)
    TextView tvOnePrice;
    @Bind(R.id.iv_jian)
    ImageView ivJian;
    @Bind(R.id.tv_num)
    TextView tvNum;
    @Bind(R.id.iv_jia)
    ImageView ivJia;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.tv_quan)
    TextView tvQuan;
    @Bind(R.id.ln_quan)
    LinearLayout lnQuan;
    @Bind(R.id.tv_all_price)
    TextView tvAllPrice;
    @Bind(R.id.tv_tel)
    TextView tvTel;
    @Bind(R.id.ln_bind_tel)
    LinearLayout lnBindTel;
    @Bind(R.id.tv_confirm)
    TextView tvConfirm;
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.et_tel)
    EditText etTel;

    /**
     * Holds the item name from the put_str extra, which is shown in tvLessonName; it is null if
     * the extra is absent.
     */
    private String goodName;
    private int goodId;
    private GoodsListBean.DataBean bean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirm_order;
    }

    @Override
    protected void initView() {
        tvTitle.setText("提交订单");
        intent = getIntent();
        // goodId falls back to 0 when the extra is absent. It is appended to the order URL, so it
        // must be set before postOrder runs.
        goodId = intent.getIntExtra("put_int", 0);
        goodName = intent.getStringExtra("put_str");

        tvLessonName.setText(goodName);

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }


    @OnClick({R.id.fl_back, R.id.iv_jian, R.id.iv_jia, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                // An order is posted only when both inputs are non-empty; otherwise a toast asks
                // for name and phone, and nothing is sent.
                if (Utils.getEdStr(etName).equals("")||Utils.getEdStr(etTel).equals("")){
                    ToastUtil.shortToast(context,"请填写购买人姓名和手机号");
                }else {
                    postOrder();
                }

                break;
            case R.id.fl_back:
                finish();

                break;
        }
    }

    /**
     * Builds the request body from the two inputs and the stored user id, then posts it. The reply
     * is handled in the callback below, not in this method.
     */
    private void postOrder() {
        String pay_name = "手机支付";
        String pay_code = "alipayMobile";
        Map<String,Object> map=new HashMap<>();
        map.put("pay_name",pay_name);
        map.put("pay_code",pay_code);
        // Quantity is sent as the fixed string 1.
        map.put("number","1");
        map.put("consignee",Utils.getEdStr(etName));
        map.put("mobile",Utils.getEdStr(etTel));
        map.put("id", SettingPrefences.getIntance().getIDValue());
        HttpUtils httpUtils=new HttpUtils();
        // The item id is appended to the path, so a goodId of 42 posts to .../order/42.
        httpUtils.postJson1("https://www.shop.example/api/uv1/order/"+goodId, map, new HttpUtils.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                try {
                    JSONObject jsonObject=new JSONObject(data);
                    int status=jsonObject.optInt("status");
                    // optInt yields 0 when status is absent or not a number, so such a reply also
                    // takes this branch. The message is shown, and the screen stays open.
                    if (status==0){
                        ToastUtil.shortToast(context,jsonObject.optString("message"));
                    }else {
                        Gson gson=new Gson();
                        BaseBean baseBean=gson.fromJson(data,BaseBean.class);
                        // This is the only branch that leaves the screen. The reply's data, as
                        // parsed into BaseBean, goes to OrderDetailActivity under put_str, and
                        // finish then removes the confirm page from the back stack.
                        intent=new Intent(context,OrderDetailActivity.class);
                        intent.putExtra("put_str",baseBean.getData());
                        startActivity(intent);
                        finish();
                    }


                } catch (Exception e) {
                    // A reply that fails to parse only prints a stack trace; the user sees no
                    // message and stays on this screen.
                    e.printStackTrace();
                }
            }
        });
    }
}
