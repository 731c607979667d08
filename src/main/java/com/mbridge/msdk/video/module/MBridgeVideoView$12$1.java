/*
 * Click handler that records whether a text view or another view was clicked, then takes one of
 * two paths depending on whether the reward template mode reports 902.
 */
package com.mbridge.msdk.video.module;

import android.view.View;
import android.widget.TextView;

import com.mbridge.msdk.widget.a_2;

final class MBridgeVideoView$12$1 extends a_2 {
   final MBridgeVideoView$12 this$1;


   MBridgeVideoView$12$1(MBridgeVideoView$12 outer) {
      this.this$1 = outer;
   }

   @Override
   protected final void onNoDoubleClick(View view) {
      // Text views report click source 1, any other view source 2
      if(view instanceof TextView) {
         this.this$1.this$0.b.setTriggerClickSource(1);
      } else {
         this.this$1.this$0.b.setTriggerClickSource(2);
      }

      // A null template mode falls to the else branch, which passes the event name
      // "video_play_click".
      if(this.this$1.this$0.b.getRewardTemplateMode() != null && this.this$1.this$0.b.getRewardTemplateMode().f() == 902) {
         MBridgeVideoView.access$16800(this.this$1.this$0);
      } else {
         MBridgeVideoView.access$16300(this.this$1.this$0, "video_play_click");
      }

   }
}
