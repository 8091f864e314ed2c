/*
 * Connects the CircularStaffDetailStaff screen's layout to the activity's view fields and click
 * handlers, and undoes that on unbind. The constructor finds each required id under a root view,
 * casts it to the field's type, and attaches debouncing click listeners that call the activity's
 * handler methods. Each view with a listener is also kept in a private field, because some of them
 * (back and attach) have no field on the activity and unbind needs them to detach their listeners.
 * Build the binding first, then call unbind once; a second call throws.
 */
package com.drarevel.school.activityStaff;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.drarevel.school.R;

public class CircularStaffDetailStaff_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, so null also marks that the bindings are already
   * cleared.
   */
  private CircularStaffDetailStaff target;

  /**
   * This and the fields below hold the views that have click listeners, kept only so unbind can
   * remove those listeners.
   */
  private View menu1View;

  private View menu2View;

  private View menu3View;

  private View menu4View;

  private View sendButtonView;

  private View btnCloseView;

  private View floatingActionButtonView;

  private View imgBackView;

  private View attachView;

  public CircularStaffDetailStaff_ViewBinding(CircularStaffDetailStaff target) {
    // Uses the window's decor view as the search root, so any id inside the activity's content
    // view can be found.
    this(target, target.getWindow().getDecorView());
  }

  public CircularStaffDetailStaff_ViewBinding(final CircularStaffDetailStaff target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error.
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.text_sectionname = Utils.findRequiredViewAsType(source, R.id.text_sectionname, "field 'text_sectionname'", TextView.class);
    target.edittext_chatbox = Utils.findRequiredViewAsType(source, R.id.edittext_chatbox, "field 'edittext_chatbox'", EditText.class);
    target.mRevealView = Utils.findRequiredViewAsType(source, R.id.reveal_items, "field 'mRevealView'", LinearLayout.class);
    // A view that is both a field and a click target is looked up once, cast for the field, then
    // reused for the listener.
    view = Utils.findRequiredView(source, R.id.menu1, "field 'menu1' and method 'onDocButtonClick'");
    target.menu1 = Utils.castView(view, R.id.menu1, "field 'menu1'", LinearLayout.class);
    menu1View = view;
    // ButterKnife's debouncing listener ignores clicks that follow an accepted click within the
    // same frame, so a fast double tap runs onDocButtonClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDocButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.menu2, "field 'menu2' and method 'onCameraButtonClick'");
    target.menu2 = Utils.castView(view, R.id.menu2, "field 'menu2'", LinearLayout.class);
    menu2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCameraButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.menu3, "field 'menu3' and method 'onGalleryButtonClick'");
    target.menu3 = Utils.castView(view, R.id.menu3, "field 'menu3'", LinearLayout.class);
    menu3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGalleryButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.menu4, "field 'menu4' and method 'onRecordButtonClick'");
    target.menu4 = Utils.castView(view, R.id.menu4, "field 'menu4'", LinearLayout.class);
    menu4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRecordButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_ChatBox_Send, "field 'imageViewSendButton' and method 'onSendButtonClick'");
    target.imageViewSendButton = Utils.castView(view, R.id.button_ChatBox_Send, "field 'imageViewSendButton'", Button.class);
    sendButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnClose, "field 'btnClose' and method 'onCloseClick'");
    target.btnClose = Utils.castView(view, R.id.btnClose, "field 'btnClose'", Button.class);
    btnCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onCloseClick is the only handler here that is passed the clicked view.
        target.onCloseClick(p0);
      }
    });
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.rlFilesAttached = Utils.findRequiredViewAsType(source, R.id.rlFilesAttached, "field 'rlFilesAttached'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.floating_action_button, "field 'floating_action_button' and method 'onPauseRecord'");
    target.floating_action_button = Utils.castView(view, R.id.floating_action_button, "field 'floating_action_button'", FloatingActionButton.class);
    floatingActionButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPauseRecord();
      }
    });
    target.recordingTime = Utils.findRequiredViewAsType(source, R.id.recordingTime, "field 'recordingTime'", TextView.class);
    // The back button has no field on the activity, so only its listener is bound and the view is
    // kept here alone.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onBackButtonClick'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_chatBox_Attach, "method 'onAttachClick'");
    attachView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAttachClick();
      }
    });
  }

  @Override
  public void unbind() {
    CircularStaffDetailStaff target = this.target;
    // Guards against a second unbind, which would otherwise fail on the view fields already nulled
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to views from this layout.
    target.recycler_view = null;
    target.text_sectionname = null;
    target.edittext_chatbox = null;
    target.mRevealView = null;
    target.menu1 = null;
    target.menu2 = null;
    target.menu3 = null;
    target.menu4 = null;
    target.imageViewSendButton = null;
    target.btnClose = null;
    target.imageView = null;
    target.rlFilesAttached = null;
    target.floating_action_button = null;
    target.recordingTime = null;

    // The anonymous listeners capture the activity, so removing them keeps the views from holding
    // it after unbind.
    menu1View.setOnClickListener(null);
    menu1View = null;
    menu2View.setOnClickListener(null);
    menu2View = null;
    menu3View.setOnClickListener(null);
    menu3View = null;
    menu4View.setOnClickListener(null);
    menu4View = null;
    sendButtonView.setOnClickListener(null);
    sendButtonView = null;
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
    floatingActionButtonView.setOnClickListener(null);
    floatingActionButtonView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    attachView.setOnClickListener(null);
    attachView = null;
  }
}
