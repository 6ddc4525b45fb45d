/*
 * Connects QuestionBackActivity's @Bind fields to views in its layout by id and sends clicks on
 * fl_back to its no-argument onViewClicked. bind casts each found view to its field's type and
 * stores it on target. unbind clears the same ten fields.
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

public class QuestionBackActivity$$ViewBinder<T extends QuestionBackActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted field description when the id is missing from
    // source, so an incomplete layout fails at bind time.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.fl_back, "field 'flBack' and method 'onViewClicked'");
    target.flBack = finder.castView(view, R.id.fl_back, "field 'flBack'");
    // The clicked View is discarded because the target method takes no argument. Debouncing drops
    // repeated taps that arrive before the main thread runs again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked();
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
    view = finder.findRequiredView(source, R.id.question_num, "field 'questionNum'");
    target.questionNum = finder.castView(view, R.id.question_num, "field 'questionNum'");
    view = finder.findRequiredView(source, R.id.ln_bot, "field 'lnBot'");
    target.lnBot = finder.castView(view, R.id.ln_bot, "field 'lnBot'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields releases the activity's view references. The back listener remains set on
    // its view.
    target.tvTitle = null;
    target.flBack = null;
    target.tvMore = null;
    target.ivMore = null;
    target.flMore = null;
    target.rlTitle = null;
    target.readerViewPager = null;
    target.shadowView = null;
    target.questionNum = null;
    target.lnBot = null;
  }
}
