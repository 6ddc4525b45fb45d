/*
 * One page of the handbook in ShouceDetailActivity. newInstance stores the page index in the
 * arguments; initView reads it back and fills the title, description, both location labels, the
 * image and the "current of total" counter from ShouceDetailActivity's static mList and allPage.
 * The next arrow calls the static topage, which turns the shared pager. mList is filled before any
 * page is created, so each index is inside the list.
 */
package zalrario.student.main.ui.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import zalrario.student.R;
import zalrario.student.main.base.BaseFragment;
import zalrario.student.main.tools.Utils;

/**
 * A simple {@link android.support.v4.app.Fragment} subclass.
 */
public class ShouceFragment extends BaseFragment {

    private static final String ARG_PARAM1 = "param1";
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_desc)
    TextView tvDesc;
    @Bind(R.id.tv_location)
    TextView tvLocation;
    @Bind(R.id.iv_img)
    ImageView ivImg;
    @Bind(R.id.tv_nowpage)
    TextView tvNowpage;
    @Bind(R.id.tv_allpage)
    TextView tvAllpage;
    @Bind(R.id.tv_location1)
    TextView tvLocation1;
    @Bind(R.id.iv_next)
    ImageView ivNext;
    private int position;

    public ShouceFragment() {
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_shouce;
    }

    @Override
    protected void initView(View view) {
        if (getArguments() != null) {
            // The index was stored with putSerializable, so it is read back as an Integer and
            // unboxed; without arguments position stays 0.
            position = (Integer) getArguments().getSerializable(ARG_PARAM1);
        }
        tvName.setText(ShouceDetailActivity.mList.get(position).getTitle());
        tvDesc.setText(ShouceDetailActivity.mList.get(position).getDescription());
        // The first location label gets a fixed prefix before the position text; tvLocation1 shows
        // the bare text.
        tvLocation.setText("课点点-" + ShouceDetailActivity.mList.get(position).getPosition());
        tvLocation1.setText(ShouceDetailActivity.mList.get(position).getPosition());
        Utils.loadPic(context, ShouceDetailActivity.mList.get(position).getContent(), ivImg);
        // Shown 1-based: position 0 shows "1".
        tvNowpage.setText(position+1+"");
        tvAllpage.setText(ShouceDetailActivity.allPage+"");
    }

    @Override
    protected void initData() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views after the view hierarchy is destroyed, so the fields do not
        // keep old views.
        ButterKnife.unbind(this);
    }
    @OnClick(R.id.iv_next)
    public void onViewClicked() {
        // The switch has only a default branch, so every page does the same thing: move to the
        // next page.
        switch (position) {
            default:
            ShouceDetailActivity.topage();
            break;
        }

    }
    /**
     * The position passes through the arguments Bundle, which the fragment framework keeps with
     * the fragment, rather than through a constructor.
     */
    public static ShouceFragment newInstance(int position) {
        ShouceFragment fragment = new ShouceFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, position);
        fragment.setArguments(args);
        return fragment;
    }
}
