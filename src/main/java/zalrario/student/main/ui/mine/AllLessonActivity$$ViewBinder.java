/*
 * Connects AllLessonActivity's view fields to the views of an inflated layout and forwards clicks.
 * bind looks up each required view by resource id in the source, casts it to the field's type and
 * stores it on the target. For the back button and the two filter headers, bind also attaches a
 * click listener that calls target.onViewClicked. unbind undoes only the field half by setting
 * every bound field back to null, and the views keep their listeners. bind must run before the
 * activity reads any of these fields.
 */
package zalrario.student.main.ui.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class AllLessonActivity$$ViewBinder<T extends AllLessonActivity> implements
        ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup, so it always holds the view just found, and a setOnClickListener
    // that follows applies to that same view.
    View view;
    // findRequiredView fails with an error that quotes the description string if the id is absent
    // from the source, so every id here must exist in the layout. castView likewise reports the
    // field when the view's type does not match it.
    view = finder.findRequiredView(source, zalrario.student.R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, zalrario.student.R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, zalrario.student.R.id.fl_back, "field 'flBack' and method 'onViewClicked'");
    target.flBack = finder.castView(view, zalrario.student.R.id.fl_back, "field 'flBack'");
    // DebouncingOnClickListener drops repeat clicks that arrive before the main thread has handled
    // the previous one, so a quick double tap on back reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, zalrario.student.R.id.tv_more, "field 'tvMore'");
    target.tvMore = finder.castView(view, zalrario.student.R.id.tv_more, "field 'tvMore'");
    view = finder.findRequiredView(source, zalrario.student.R.id.iv_more, "field 'ivMore'");
    target.ivMore = finder.castView(view, zalrario.student.R.id.iv_more, "field 'ivMore'");
    view = finder.findRequiredView(source, zalrario.student.R.id.fl_more, "field 'flMore'");
    target.flMore = finder.castView(view, zalrario.student.R.id.fl_more, "field 'flMore'");
    view = finder.findRequiredView(source, zalrario.student.R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, zalrario.student.R.id.rl_title, "field 'rlTitle'");
    // Both filter headers share the back button's handler, and onViewClicked tells the three apart
    // by view id.
    view = finder.findRequiredView(source, zalrario.student.R.id.ln_type1, "field 'lnType1' and method 'onViewClicked'");
    target.lnType1 = finder.castView(view, zalrario.student.R.id.ln_type1, "field 'lnType1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, zalrario.student.R.id.ln_type2, "field 'lnType2' and method 'onViewClicked'");
    target.lnType2 = finder.castView(view, zalrario.student.R.id.ln_type2, "field 'lnType2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, zalrario.student.R.id.recycle_view, "field 'recycleView'");
    target.recycleView = finder.castView(view, zalrario.student.R.id.recycle_view, "field 'recycleView'");
    view = finder.findRequiredView(source, zalrario.student.R.id.list_view_sort1, "field 'listViewSort1'");
    target.listViewSort1 = finder.castView(view, zalrario.student.R.id.list_view_sort1, "field 'listViewSort1'");
    view = finder.findRequiredView(source, zalrario.student.R.id.list_view_sort2, "field 'listViewSort2'");
    target.listViewSort2 = finder.castView(view, zalrario.student.R.id.list_view_sort2, "field 'listViewSort2'");
    view = finder.findRequiredView(source, zalrario.student.R.id.ln_sort, "field 'lnSort'");
    target.lnSort = finder.castView(view, zalrario.student.R.id.ln_sort, "field 'lnSort'");
    view = finder.findRequiredView(source, zalrario.student.R.id.tv_type1, "field 'tvType1'");
    target.tvType1 = finder.castView(view, zalrario.student.R.id.tv_type1, "field 'tvType1'");
    view = finder.findRequiredView(source, zalrario.student.R.id.tv_type2, "field 'tvType2'");
    target.tvType2 = finder.castView(view, zalrario.student.R.id.tv_type2, "field 'tvType2'");
  }

  @Override
  public void unbind(T target) {
    // Only fields are cleared here; the listeners set in bind stay on their views and still
    // reference target.
    target.tvTitle = null;
    target.flBack = null;
    target.tvMore = null;
    target.ivMore = null;
    target.flMore = null;
    target.rlTitle = null;
    target.lnType1 = null;
    target.lnType2 = null;
    target.recycleView = null;
    target.listViewSort1 = null;
    target.listViewSort2 = null;
    target.lnSort = null;
    target.tvType1 = null;
    target.tvType2 = null;
  }
}
