/*
 * Connects QuestionActivity's @Bind fields to the views of its layout and forwards clicks on
 * fl_back, iv_shoucang and tv_submit to its onViewClicked(View). bind looks up each view by id in
 * source, casts it to the field's type and stores it on target. unbind later clears the same
 * fifteen fields.
 */
package zalrario.student.main.ui.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import zalrario.student.R;
import zalrario.student.main.widget.ReaderViewPager;

public class QuestionActivity$$ViewBinder<T extends QuestionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source, and the quoted description names
    // the field in the message. A layout missing any of these ids therefore fails at bind time
    // instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.fl_back, "field 'flBack' and method 'onViewClicked'");
    target.flBack = finder.castView(view, R.id.fl_back, "field 'flBack'");
    // DebouncingOnClickListener drops further clicks that arrive before the main thread runs again
    // after the first one. A quick double tap on the back area therefore reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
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
    view = finder.findRequiredView(source, R.id.readerViewPager, "field 'readerViewPager'");
    target.readerViewPager = finder.castView(view, R.id.readerViewPager, "field 'readerViewPager'");
    view = finder.findRequiredView(source, R.id.shadowView, "field 'shadowView'");
    target.shadowView = finder.castView(view, R.id.shadowView, "field 'shadowView'");
    // All three click listeners call the same onViewClicked(View) and pass the clicked view along,
    // so the target can tell the sources apart by view.getId().
    view = finder.findRequiredView(source, R.id.iv_shoucang, "field 'ivShoucang' and method 'onViewClicked'");
    target.ivShoucang = finder.castView(view, R.id.iv_shoucang, "field 'ivShoucang'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_shoucang, "field 'tvShoucang'");
    target.tvShoucang = finder.castView(view, R.id.tv_shoucang, "field 'tvShoucang'");
    view = finder.findRequiredView(source, R.id.right_num, "field 'rightNum'");
    target.rightNum = finder.castView(view, R.id.right_num, "field 'rightNum'");
    view = finder.findRequiredView(source, R.id.error_num, "field 'errorNum'");
    target.errorNum = finder.castView(view, R.id.error_num, "field 'errorNum'");
    view = finder.findRequiredView(source, R.id.question_num, "field 'questionNum'");
    target.questionNum = finder.castView(view, R.id.question_num, "field 'questionNum'");
    view = finder.findRequiredView(source, R.id.ln_bot, "field 'lnBot'");
    target.lnBot = finder.castView(view, R.id.ln_bot, "field 'lnBot'");
    // tv_submit goes to the same method, which either advances the pager or opens the confirmation
    // dialog.
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the activity's references to the views. The click listeners set in
    // bind stay attached to the views themselves.
    target.tvTitle = null;
    target.flBack = null;
    target.tvMore = null;
    target.ivMore = null;
    target.flMore = null;
    target.rlTitle = null;
    target.readerViewPager = null;
    target.shadowView = null;
    target.ivShoucang = null;
    target.tvShoucang = null;
    target.rightNum = null;
    target.errorNum = null;
    target.questionNum = null;
    target.lnBot = null;
    target.tvSubmit = null;
  }
}
