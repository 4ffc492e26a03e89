/*
 * Handles clicks on list rows in one of two ways, chosen by the constructor that built the
 * listener. A scholarship banner row runs a callback. An arc-progress row pops up a text tooltip.
 * Both constructors store the row's AdapterDelegateBinding and an untyped payload, and record the
 * mode in kind. onClick switches on kind to decide how to cast the payload and the bound item.
 */
package app.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import app.binding.ArcProgressBinding;

import app.drawables.DrawableResources;

import app.fonts.FontResources;

import app.profile.model.ProfileListItem;

import app.support.functional.Intrinsics;
import app.support.functional.PaymentMethod;

import com.skydoves.balloon.Balloon;
import com.skydoves.balloon.TextForm;

import kotlin.jvm.functions.Function0;

import app.adapterdelegates.AdapterDelegateBinding;

import org.letmespeak.R;

public final class AdapterClickListener implements View.OnClickListener {
    /**
     * Only the constructors set this: 0 for callback mode and 1 for tooltip mode. onClick treats
     * every value other than 0 as tooltip mode.
     */
    public final int kind;
    /**
     * Holds a Function0 when kind is 0 and a PaymentMethod when kind is 1. onClick casts it back
     * on that basis, so a mismatch fails with a ClassCastException when the click arrives.
     */
    public final Object payload;
    public final AdapterDelegateBinding binding;

    public AdapterClickListener(AdapterDelegateBinding binding, Function0 payload) {
        this.kind = 0;
        this.binding = binding;
        this.payload = payload;
    }

    public AdapterClickListener(PaymentMethod payload, AdapterDelegateBinding binding) {
        this.kind = 1;
        this.payload = payload;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Function0 function0 = (Function0) this.payload;
                AdapterDelegateBinding this_adapterDelegateViewBinding = this.binding;
                Intrinsics.checkNotNullParameter(this_adapterDelegateViewBinding, "$this_adapterDelegateViewBinding");
                Intrinsics.checkNotNullParameter(function0, "$onClickListener");
                // The bound item must be a ScholarshipBannerItem here. The callback runs only
                // while its clickable flag is true, so a click on a non-clickable banner does
                // nothing.
                if (((ProfileListItem.ScholarshipBannerItem) this_adapterDelegateViewBinding.getItem()).clickable) {
                    function0.invoke();
                    return;
                }
                return;
            default:
                PaymentMethod tooltipText = (PaymentMethod) this.payload;
                Intrinsics.checkNotNullParameter(tooltipText, "$tooltipText");
                AdapterDelegateBinding this_adapterDelegateViewBinding2 = this.binding;
                Intrinsics.checkNotNullParameter(this_adapterDelegateViewBinding2, "$this_adapterDelegateViewBinding");
                // The PaymentMethod's value must be a String. When it is null, no tooltip is built
                // and the click has no effect.
                String str = (String) tooltipText.value;
                if (str != null) {
                    // The delegate's inner binding is cast to ArcProgressBinding, and its root
                    // view supplies the context for the text form, the font and the balloon.
                    ArcProgressBinding arcProgressBinding = (ArcProgressBinding) this_adapterDelegateViewBinding2.binding;
                    Context context = arcProgressBinding.root.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "binding.root.context");
                    // The text form is given the string, the black colour resource, the value 15
                    // and the nexa_text_regular font loaded through the root's context, and is
                    // then frozen into a TextForm.
                    TextForm.Builder textForm = new TextForm.Builder(context);
                    Intrinsics.checkNotNullParameter(str, "value");
                    textForm.b = str;
                    textForm.a(R.color.black);
                    textForm.c = 15.0f;
                    View root = arcProgressBinding.root;
                    textForm.e = FontResources.getFont(R.font.nexa_text_regular, root.getContext());
                    TextForm form = new TextForm(textForm);
                    Context rootContext = root.getContext();
                    Intrinsics.checkNotNullExpressionValue(rootContext, "binding.root.context");
                    Balloon.Builder builder = new Balloon.Builder(rootContext);
                    builder.k();
                    builder.B = form;
                    builder.g(24);
                    builder.i = androidx.datastore.preferences.protobuf.e_2.b(1, -4);
                    builder.h(16);
                    Context builderContext = builder.a;
                    Intrinsics.checkNotNullParameter(builderContext, "<this>");
                    Drawable drawable = DrawableResources.getDrawable(builderContext, 2131232946);
                    // mutate() gives this balloon its own drawable state, so later changes don't
                    // leak into other drawables loaded from the same resource. A missing drawable
                    // passes through as null.
                    builder.v = drawable != null ? drawable.mutate() : null;
                    builder.b0 = false;
                    builder.l = false;
                    Balloon balloon = builder.build();
                    View anchor = arcProgressBinding.tooltipAnchor;
                    Intrinsics.checkNotNullExpressionValue(anchor, "binding.tooltipAnchor");
                    // The balloon is given the binding's tooltipAnchor view with two zero offsets,
                    // not the view that was clicked.
                    balloon.s(anchor, 0, 0);
                    return;
                }
                return;
        }
    }
}
