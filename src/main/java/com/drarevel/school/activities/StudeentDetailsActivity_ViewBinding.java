/*
 * Binds StudeentDetailsActivity's views and click handlers to its layout; this is the binding that
 * ButterKnife.bind(this) creates in onCreate. The two-argument constructor looks up each view by
 * id under the source view, casts it to the field's type and assigns it into the activity. It also
 * attaches debounced click listeners that forward to back, onCallFather and onCallMother. The
 * three clickable views are kept here so unbind can detach their listeners; unbind clears every
 * field and works only once.
 */
package com.drarevel.school.activities;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarevel.school.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class StudeentDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private StudeentDetailsActivity target;

  /**
   * Clickable views are stored only so unbind can remove their click listeners later.
   */
  private View view7f090172;

  private View view7f090216;

  private View view7f090217;

  /**
   * Uses the window's decor view as the lookup root, so the content view must already be set;
   * onCreate calls setContentView before ButterKnife.bind.
   */
  public StudeentDetailsActivity_ViewBinding(StudeentDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StudeentDetailsActivity_ViewBinding(final StudeentDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails, quoting this description that names both the field and its click
    // method, when no view under source has the id.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'back'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageButton.class);
    view7f090172 = view;
    // The debouncing listener ignores a click that arrives before the main thread re-enables it,
    // so a quick double tap does not start the action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // Views without click handlers are found and cast in one step and are not kept beyond the
    // activity field.
    target.admission = Utils.findRequiredViewAsType(source, R.id.admission, "field 'admission'", TextView.class);
    target.classname = Utils.findRequiredViewAsType(source, R.id.classname, "field 'classname'", TextView.class);
    target.sectionname = Utils.findRequiredViewAsType(source, R.id.sectionname, "field 'sectionname'", TextView.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", TextView.class);
    target.dob = Utils.findRequiredViewAsType(source, R.id.dob, "field 'dob'", TextView.class);
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", TextView.class);
    target.fathername = Utils.findRequiredViewAsType(source, R.id.fathername, "field 'fathername'", TextView.class);
    target.fathermobno = Utils.findRequiredViewAsType(source, R.id.fathermobno, "field 'fathermobno'", TextView.class);
    target.mothername = Utils.findRequiredViewAsType(source, R.id.mothername, "field 'mothername'", TextView.class);
    target.mothermobno = Utils.findRequiredViewAsType(source, R.id.mothermobno, "field 'mothermobno'", TextView.class);
    target.guardianname = Utils.findRequiredViewAsType(source, R.id.guardianname, "field 'guardianname'", TextView.class);
    target.curaddr = Utils.findRequiredViewAsType(source, R.id.curaddr, "field 'curaddr'", TextView.class);
    target.height = Utils.findRequiredViewAsType(source, R.id.height, "field 'height'", TextView.class);
    target.weight = Utils.findRequiredViewAsType(source, R.id.weight, "field 'weight'", TextView.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", CircleImageView.class);
    target.studentname1 = Utils.findRequiredViewAsType(source, R.id.studentname1, "field 'studentname1'", TextView.class);
    // The call buttons are bound like img_back: the view is kept and its listener forwards to the
    // activity's handler, which then checks the CALL_PHONE permission.
    view = Utils.findRequiredView(source, R.id.phone_view_father, "field 'phone_view_father' and method 'onCallFather'");
    target.phone_view_father = Utils.castView(view, R.id.phone_view_father, "field 'phone_view_father'", ImageButton.class);
    view7f090216 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCallFather();
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_view_mother, "field 'phone_view_mother' and method 'onCallMother'");
    target.phone_view_mother = Utils.castView(view, R.id.phone_view_mother, "field 'phone_view_mother'", ImageButton.class);
    view7f090217 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCallMother();
      }
    });
  }

  @Override
  public void unbind() {
    StudeentDetailsActivity target = this.target;
    // Throws on a second call, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the layout's views.
    target.img_back = null;
    target.admission = null;
    target.classname = null;
    target.sectionname = null;
    target.email = null;
    target.dob = null;
    target.bg = null;
    target.fathername = null;
    target.fathermobno = null;
    target.mothername = null;
    target.mothermobno = null;
    target.guardianname = null;
    target.curaddr = null;
    target.height = null;
    target.weight = null;
    target.logo = null;
    target.studentname1 = null;
    target.phone_view_father = null;
    target.phone_view_mother = null;

    // The anonymous listeners reference the activity, so they are removed from the kept views as
    // well as clearing those fields.
    view7f090172.setOnClickListener(null);
    view7f090172 = null;
    view7f090216.setOnClickListener(null);
    view7f090216 = null;
    view7f090217.setOnClickListener(null);
    view7f090217 = null;
  }
}
