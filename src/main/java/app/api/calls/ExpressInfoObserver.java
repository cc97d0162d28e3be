package app.api.calls;

import com.galviza.jalrevo.core.base.SingleLiveData;
import com.galviza.jalrevo.core.base.SuccessResult;
import com.galviza.jalrevo.core.bean.CommonBeanResult;
import com.galviza.jalrevo.credit.ui.viewmodel.UnfreezeViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;


// Wraps each emitted state in a successful result and publishes it.
public final class ExpressInfoObserver implements FlowCollector {
    public final UnfreezeViewModel viewModel;

    public ExpressInfoObserver(UnfreezeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // The emitted unfreeze state (popup data, source, unfreeze status) is published as it is.
        Object state = value;
        SingleLiveData liveData = viewModel.unfreezeInput;
        CommonBeanResult result = new CommonBeanResult();
        // The result is built locally around the emitted state. A fixed response code is filled in
        // before it is published as a success.
        result.setRespCode("00000000");
        result.data = state;
        liveData.setValue(new SuccessResult(result));
        return Unit.INSTANCE;
    }
}
