package completeactions;

import android.text.TextUtils;
import android.view.View;

import com.galviza.jalrevo.core.base.ApiObserver;
import com.galviza.jalrevo.core.bean.CommonResult;
import com.galviza.jalrevo.ui.dialog.EditPPTagDialogFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import util.CommonUtils;

/**
 * The complete button of the PP tag dialog (kind 13): sends the entered tag (without "@"); on
 * success the member's tag becomes "@" + tag and the dialog closes, a failure shows its message
 * under the input.
 */
public final class CompleteClickListener implements View.OnClickListener {
    public final EditPPTagDialogFragment fragment;
    public final int kind;

    public CompleteClickListener(EditPPTagDialogFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind != 13) {
            return;
        }
        CharSequence text = fragment.tagInput.getText();
        String tag = text == null ? "" : text.toString().replace("@", "").trim();
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        fragment.completeButton.setEnabled(false);
        CommonUtils.getAccountService().changeJalreVoTag(tag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<CommonResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (fragment.disposables != null) {
                            fragment.disposables.add(d);
                        }
                    }

                    @Override
                    public void onSuccess(CommonResult result) {
                        fragment.completeButton.setEnabled(true);
                        if (result.isSuccess()) {
                            if (fragment.user != null) {
                                fragment.user.setJalreVoTag("@" + tag);
                            }
                            fragment.dismissAllowingStateLoss();
                        } else {
                            showError(result.getRespMsg());
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                        fragment.completeButton.setEnabled(true);
                        showError(errorMsg);
                    }
                });
    }

    private void showError(String message) {
        if (fragment.errorText != null) {
            fragment.errorText.setText(message);
            fragment.errorText.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        }
    }
}
