/*
 * Supplies one view of a CommonTipsDialog as a Kotlin Function0, looking it up by id on each
 * invoke rather than caching it. Kind selects the view: 0 is the cancel button, 1 the confirm
 * button, 2 the content text and 3 the title text. Any other value gives the close image. Before
 * the dialog's content is set, findViewById yields null.
 */
package com.galviza.jalrevo.custom_view.dialog;

import android.widget.ImageView;
import android.widget.TextView;

import com.galviza.jalrevo.custom_view.IdResources;
import com.galviza.jalrevo.custom_view.RoundedTextView;

import kotlin.jvm.functions.Function0;

public final class DialogViewProvider implements Function0 {
    public final int kind;
    public final CommonTipsDialog dialog;

    public DialogViewProvider(CommonTipsDialog commonTipsDialog, int kind) {
        this.kind = kind;
        this.dialog = commonTipsDialog;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                int rtvCancel = IdResources.rtvCancel;
                return (RoundedTextView) this.dialog.findViewById(rtvCancel);
            }
            case 1: {
                int rtvConfirm = IdResources.rtvConfirm;
                return (RoundedTextView) this.dialog.findViewById(rtvConfirm);
            }
            case 2: {
                int tvContent = IdResources.tvContent;
                return (TextView) this.dialog.findViewById(tvContent);
            }
            case 3: {
                int tvTitle = IdResources.tvTitle;
                return (TextView) this.dialog.findViewById(tvTitle);
            }
            default: {
                int ivClose = IdResources.ivClose;
                return (ImageView) this.dialog.findViewById(ivClose);
            }
        }
    }
}
