/*
 * Centered dialog built from the dialog_text layout, with a title, content text, and confirm and
 * cancel buttons. initView looks up the views, clears the content and both button texts, and gives
 * confirm and cancel a DismissClickListener with kinds 0 and 1. initData then centers the window
 * and sets its width to the screen width minus 40 dp.
 */
package com.raldarel.zouyibazi.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.raldarel.zouyibazi.R;
import com.raldarel.zouyibazi.base.BaseDialog;

public final class TextDialog extends BaseDialog {
   public TextView confirmView;
   public TextView cancelView;
   public TextView contentView;

   public TextDialog(Context context) {
      super(context);
   }

   @Override
   public int getLayoutId() {
      return R.layout.dialog_text;
   }

   @Override
   public void initView() {
      this.confirmView = (TextView)this.findViewById(R.id.tv_confirm);
      this.cancelView = (TextView)this.findViewById(R.id.tv_cancel);
      TextView titleView = (TextView)this.findViewById(R.id.tv_title);
      this.contentView = (TextView)this.findViewById(R.id.tv_content);
      this.findViewById(R.id.view_bg);
      // Each view is null-checked before use, so a layout without one of these ids skips that step
      // instead of crashing.
      TextView textView = this.contentView;
      if (textView != null) {
         textView.setText(null);
      }

      textView = this.confirmView;
      if (textView != null) {
         textView.setText(null);
      }

      textView = this.cancelView;
      if (textView != null) {
         textView.setText(null);
      }

      // Both listeners hold a reference to this dialog and differ only by their kind, 0 for
      // confirm and 1 for cancel.
      View confirm = this.confirmView;
      if (confirm != null) {
         confirm.setOnClickListener(new DismissClickListener(this, 0));
      }

      View cancel = this.cancelView;
      if (cancel != null) {
         cancel.setOnClickListener(new DismissClickListener(this, 1));
      }

   }

   @Override
   public void initData() {
      // When there is no window, centering and sizing are skipped.
      Window window = this.getWindow();
      if (window != null) {
         window.setGravity(Gravity.CENTER);
         WindowManager.LayoutParams attributes = window.getAttributes();
         // For example, a 1080 px wide screen at density 3 gives 1080 - 120 = 960 px for the
         // dialog width.
         attributes.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(40.0F);
      }

   }
}
