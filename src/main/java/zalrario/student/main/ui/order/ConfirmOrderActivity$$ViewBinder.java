/*
 * Connects the views of ConfirmOrderActivity's layout to its twenty fields and routes clicks on
 * four of them to one handler. bind looks up each id in the source, casts the view to its field's
 * type and stores it on the target. The back container, iv_jian, iv_jia and the confirm text each
 * get a debouncing listener that passes the tapped view to onViewClicked, which tells them apart
 * by id. unbind nulls the same twenty fields, so its list must be kept in step with bind.
 */
package zalrario.student.main.ui.order;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import zalrario.student.R;

public class ConfirmOrderActivity$$ViewBinder<T extends ConfirmOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with an error quoting its description string when the id is missing from
    // the source. A layout change that drops any of these ids therefore breaks binding at bind
    // time, not later.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.fl_back, "field 'flBack' and method 'onViewClicked'");
    target.flBack = finder.castView(view, R.id.fl_back, "field 'flBack'");
    // Passing p0 is what lets one handler serve four views: onViewClicked switches on p0.getId().
    // This listener and the three below differ only in which view they sit on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_more, "field 'tvMore'");
    target.tvMore = finder.castView(view, R.id.tv_more, "field 'tvMore'");
    view = finder.findRequiredView(source, R.id.iv_more, "field 'ivMore'");
    target.ivMore = finder.castView(view, R.id.iv_more, "field 'ivMore'");
    view = finder.findRequiredView(source, R.id.fl_more, "field 'flMore'");
    target.flMore = finder.castView(view, R.id.fl_more, "field 'flMore'");
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
    view = finder.findRequiredView(source, R.id.tv_lesson_name, "field 'tvLessonName'");
    target.tvLessonName = finder.castView(view, R.id.tv_lesson_name, "field 'tvLessonName'");
    view = finder.findRequiredView(source, R.id.tv_one_price, "field 'tvOnePrice'");
    target.tvOnePrice = finder.castView(view, R.id.tv_one_price, "field 'tvOnePrice'");
    // The local view variable is reused for every lookup, so each setOnClickListener must directly
    // follow its own findRequiredView call to land on the right view.
    view = finder.findRequiredView(source, R.id.iv_jian, "field 'ivJian' and method 'onViewClicked'");
    target.ivJian = finder.castView(view, R.id.iv_jian, "field 'ivJian'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
    // This is the same wiring as iv_jian: a tap reaches onViewClicked with this view, and its id
    // then picks the case to run.
    view = finder.findRequiredView(source, R.id.iv_jia, "field 'ivJia' and method 'onViewClicked'");
    target.ivJia = finder.castView(view, R.id.iv_jia, "field 'ivJia'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_quan, "field 'tvQuan'");
    target.tvQuan = finder.castView(view, R.id.tv_quan, "field 'tvQuan'");
    view = finder.findRequiredView(source, R.id.ln_quan, "field 'lnQuan'");
    target.lnQuan = finder.castView(view, R.id.ln_quan, "field 'lnQuan'");
    view = finder.findRequiredView(source, R.id.tv_all_price, "field 'tvAllPrice'");
    target.tvAllPrice = finder.castView(view, R.id.tv_all_price, "field 'tvAllPrice'");
    view = finder.findRequiredView(source, R.id.tv_tel, "field 'tvTel'");
    target.tvTel = finder.castView(view, R.id.tv_tel, "field 'tvTel'");
    view = finder.findRequiredView(source, R.id.ln_bind_tel, "field 'lnBindTel'");
    target.lnBindTel = finder.castView(view, R.id.ln_bind_tel, "field 'lnBindTel'");
    // Debouncing matters most here, because a tap on tv_confirm can start an order request. Taps
    // that come too soon after an accepted one are dropped.
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two inputs get no listener; their text is read only when the confirm tap is handled.
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.et_tel, "field 'etTel'");
    target.etTel = finder.castView(view, R.id.et_tel, "field 'etTel'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field set in bind, in the same order, so the activity holds no view references
    // after unbinding.
    target.tvTitle = null;
    target.flBack = null;
    target.tvMore = null;
    target.ivMore = null;
    target.flMore = null;
    target.rlTitle = null;
    target.tvLessonName = null;
    target.tvOnePrice = null;
    target.ivJian = null;
    target.tvNum = null;
    target.ivJia = null;
    target.tvPrice = null;
    target.tvQuan = null;
    target.lnQuan = null;
    target.tvAllPrice = null;
    target.tvTel = null;
    target.lnBindTel = null;
    target.tvConfirm = null;
    target.etName = null;
    target.etTel = null;
  }
}
