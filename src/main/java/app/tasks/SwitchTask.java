/*
 * Defers one three-argument action as a Runnable, chosen by kind in run(), with the three stored
 * objects cast to whatever that branch needs. Most branches forward to a single helper. Kind 4
 * wraps a command and submits it to a runner's executor, and kind 6 rotates and positions a
 * balloon tooltip's arrow view against its card and anchor. Any kind outside 0 to 6 takes the
 * default branch.
 */
package app.tasks;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.a1_2;

import bindings.BalloonBinding;

import app.support.functional.Intrinsics;

import com.appodeal.ads.f2_2;
import com.appodeal.ads.t3_2;
import com.appsflyer.internal.AFb1xSDK;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.my.target.y8_2;
import com.skydoves.balloon.Balloon;
import com.skydoves.balloon.radius.RadiusLayout;

import java.util.List;
import java.util.WeakHashMap;

import listeners.CardInitializedListener;
import scheduling.TaskRunner;
import scheduling.TaskTracker;
import sqlite.SqlQuery;
import viewsupport.ViewAnimator;
import viewsupport.ViewSupport;
import hashing.IntHasher;

public final class SwitchTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public SwitchTask(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                InterceptorDatabase database = (InterceptorDatabase) first;
                SqlQuery query = (SqlQuery) second;
                InterceptorProgram queryInterceptorProgram = (InterceptorProgram) third;
                Intrinsics.checkNotNullParameter(database, "this$0");
                Intrinsics.checkNotNullParameter(query, "$query");
                Intrinsics.checkNotNullParameter(queryInterceptorProgram, "$queryInterceptorProgram");
                query.getSql();
                throw null;
            case 1:
                com.appodeal.ads.l_2 owner = (com.appodeal.ads.l_2) first;
                t3_2 target = (t3_2) second;
                f2_2 referrerResponseUserData = (f2_2) third;
                owner.b.c(target, referrerResponseUserData);
                return;
            case 2:
                AFb1xSDK.a((AFb1xSDK) first, (Context) second, (Intent) third);
                return;
            case 3:
                MediaSourceEventListener.EventDispatcher.d((MediaSourceEventListener.EventDispatcher) first, (MediaSourceEventListener) second, (MediaLoadData) third);
                return;
            case 4:
                TaskRunner runner = (TaskRunner) first;
                Runnable command = (Runnable) second;
                TaskTracker.Entry handler = (TaskTracker.Entry) third;
                // Throws NullPointerException for a null runner before the wrapper is built.
                runner.getClass();
                // The command and its tracker entry are wrapped together in an a1_2 built with
                // kind 8, and only that wrapper reaches the executor.
                a1_2 wrappedCommand = new a1_2(8, command, handler);
                runner.executor.execute(wrappedCommand);
                return;
            case 5:
                y8_2.c((y8_2) first, (List) second, (Context) third);
                return;
            case 6:
                Balloon balloon = (Balloon) first;
                View anchor = (View) second;
                ImageView arrowView = (ImageView) third;
                Intrinsics.checkNotNullParameter(balloon, "this$0");
                Intrinsics.checkNotNullParameter(anchor, "$anchor");
                Intrinsics.checkNotNullParameter(arrowView, "$this_with");
                // The card listener, if one is set, gets the card view before the arrow is placed.
                CardInitializedListener cardListener = balloon.k_3;
                BalloonBinding binding = balloon.e;
                if (cardListener != null) {
                    RadiusLayout radiusCard = binding.balloonCard;
                    Intrinsics.checkNotNullExpressionValue(radiusCard, "binding.balloonCard");
                    cardListener.onInitialized(radiusCard);
                }
                Balloon.a_2 builder = balloon.d;
                int mode = builder.q;
                // For any mode other than 2, orientation r is checked against where the popup
                // content actually sits compared with the anchor's visible rectangle, and
                // balloon.n() runs only in that case.
                if (mode != 2) {
                    Rect rect = new Rect();
                    anchor.getGlobalVisibleRect(rect);
                    int[] location = {0, 0};
                    balloon.g_4.getContentView().getLocationOnScreen(location);
                    int orientation = balloon.d.r;
                    // Example: with r = 2 and an anchor rect whose bottom is 500, content whose
                    // top is at y 300 lies above that bottom, so r becomes 1.
                    if (orientation == 2 && location[1] < rect.bottom) {
                        builder.r = 1;
                    } else if (orientation == 1 && location[1] > rect.top) {
                        builder.r = 2;
                    }
                    int adjustedOrientation = builder.r;
                    // The vertical step only ever sets 1 or 2, which never match 3 or 4, so at
                    // most one of the two checks changes r.
                    if (adjustedOrientation == 3 && location[0] < rect.right) {
                        builder.r = 4;
                    } else if (adjustedOrientation == 4 && location[0] > rect.left) {
                        builder.r = 3;
                    }
                    balloon.n();
                }
                int direction = balloon.d.r;
                android.support.v4.media.session.a_2.i(direction, "<this>");
                // when Z is set, the two horizontal directions swap
                if (builder.Z) {
                    int c = IntHasher.hash(direction);
                    if (c == 2) {
                        direction = 4;
                    } else if (c == 3) {
                        direction = 3;
                    }
                }
                // Each case rotates the arrow and puts it against one card edge: 180 degrees at
                // the bottom, 0 at the top, -90 at the left, 90 at the right; any other hash
                // leaves the arrow untouched.
                switch (IntHasher.hash(direction)) {
                    case 0:
                        arrowView.setRotation(180.0f);
                        arrowView.setX(balloon.h(anchor));
                        // Example: a card at y 100 with height 200 puts the arrow's top at 299,
                        // one pixel inside the card's bottom edge.
                        arrowView.setY((binding.balloonCard.getY() + binding.balloonCard.getHeight()) - 1);
                        WeakHashMap<View, ViewAnimator> animators = ViewSupport.animators;
                        ViewSupport.Impl.setElevation(arrowView, 0.0f);
                        arrowView.getX();
                        binding.balloonCard.getHeight();
                        builder.getClass();
                        arrowView.setForeground(null);
                        break;
                    case 1:
                        arrowView.setRotation(0.0f);
                        arrowView.setX(balloon.h(anchor));
                        // The offset here is builder.n rather than the card height, so the arrow's
                        // top sits n minus one pixels above the card's top.
                        arrowView.setY((binding.balloonCard.getY() - builder.n) + 1);
                        arrowView.getX();
                        builder.getClass();
                        arrowView.setForeground(null);
                        break;
                    case 2:
                        arrowView.setRotation(-90.0f);
                        // Same as case 1 but on the x axis: the arrow's left edge sits builder.n
                        // minus one pixels left of the card.
                        arrowView.setX(((binding.balloonCard.getX() - builder.n) + 1));
                        arrowView.setY(balloon.i(anchor));
                        arrowView.getY();
                        builder.getClass();
                        arrowView.setForeground(null);
                        break;
                    case 3:
                        arrowView.setRotation(90.0f);
                        // The arrow starts one pixel inside the card's right edge.
                        arrowView.setX(((binding.balloonCard.getX() + binding.balloonCard.getWidth()) - 1));
                        arrowView.setY(balloon.i(anchor));
                        binding.balloonCard.getWidth();
                        arrowView.getY();
                        builder.getClass();
                        arrowView.setForeground(null);
                        break;
                }
                // 0 is View.VISIBLE and 8 is View.GONE, so a false builder.l takes the arrow out
                // of layout instead of only hiding it.
                arrowView.setVisibility(builder.l ? 0 : 8);
                return;
            default:
                io.bidmachine.ads.networks.notsy.i.c((io.bidmachine.ads.networks.notsy.i) first, (Activity) second, (io.bidmachine.ads.networks.notsy.j_2) third);
                return;
        }
    }
}
