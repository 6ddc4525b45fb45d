/*
 * Wires MainActivity's four tab buttons, the radio group holding them, the pager and the main view
 * by resource id, and clears those seven fields on unbind. No click handlers are attached here.
 */
package zalrario.student.main.ui.main;

import android.view.View;

import butterknife.ButterKnife;

import zalrario.student.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each lookup fails with an error naming the quoted field when the id is missing. castView
    // fails when the view's class does not match the field's type.
    view = finder.findRequiredView(source, R.id.main_tab1, "field 'mainTab1'");
    target.mainTab1 = finder.castView(view, R.id.main_tab1, "field 'mainTab1'");
    view = finder.findRequiredView(source, R.id.main_tab2, "field 'mainTab2'");
    target.mainTab2 = finder.castView(view, R.id.main_tab2, "field 'mainTab2'");
    view = finder.findRequiredView(source, R.id.main_tab3, "field 'mainTab3'");
    target.mainTab3 = finder.castView(view, R.id.main_tab3, "field 'mainTab3'");
    view = finder.findRequiredView(source, R.id.main_tab4, "field 'mainTab4'");
    target.mainTab4 = finder.castView(view, R.id.main_tab4, "field 'mainTab4'");
    view = finder.findRequiredView(source, R.id.main_radioGroup, "field 'mainRadioGroup'");
    target.mainRadioGroup = finder.castView(view, R.id.main_radioGroup, "field 'mainRadioGroup'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.main_view, "field 'mainView'");
    target.mainView = finder.castView(view, R.id.main_view, "field 'mainView'");
  }

  @Override
  public void unbind(T target) {
    target.mainTab1 = null;
    target.mainTab2 = null;
    target.mainTab3 = null;
    target.mainTab4 = null;
    target.mainRadioGroup = null;
    target.viewpager = null;
    target.mainView = null;
  }
}
