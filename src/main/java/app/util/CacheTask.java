package app.util;

import com.google.gson.Gson;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.core.bean.CommonResult;

import logging.Logger2;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Stores value as Gson JSON under key; skipped when value is null or an unsuccessful CommonResult.
 */
public final class CacheTask implements Runnable {

    public final int mode;
    public final String key;
    public final Object value;

    public CacheTask(int i, String str, Object obj) {
        this.mode = i;
        this.value = obj;
        this.key = str;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                String str = this.key;
                Object obj = this.value;
                if (obj != null && (!(obj instanceof CommonResult) || ((CommonResult) obj).isSuccess())) {
                    Class cls = obj.getClass();
                    // getFields returns public fields only, inherited ones included. The value is
                    // written once for each non-empty field whose type is named List, so two such
                    // fields write the same JSON twice.
                    for (Field field : cls.getFields()) {
                        if (field.getType().getSimpleName().equalsIgnoreCase("List")) {
                            try {
                                List list = (List) field.get(obj);
                                if (list != null && !list.isEmpty()) {
                                    CacheStore.getInstance(BaseApplication.getInstance()).put(str, ((Gson) HandlerWrapper.getInstance().target).toJson(obj, cls));
                                }
                            } catch (Exception e) {
                                // A failed field read is logged, and the remaining fields are
                                // still checked.
                                Logger2.e("RxUtil", e.getMessage());
                            }
                        }
                    }
                    return;
                }
                return;
            case 1:
                Object obj2 = this.value;
                if (obj2 != null && (!(obj2 instanceof CommonResult) || ((CommonResult) obj2).isSuccess())) {
                    // Mode 1 stores without checking for lists.
                    CacheStore.getInstance(BaseApplication.getInstance()).put(this.key,
                            ((Gson) HandlerWrapper.getInstance().target).toJson(obj2, obj2.getClass()));
                }
                return;
            default:
                Object obj3 = this.value;
                if (obj3 != null && (!(obj3 instanceof CommonResult) || ((CommonResult) obj3).isSuccess())) {
                    // Mode 2 passes 60 as the timeout argument to CacheStore.
                    CacheStore.getInstance(BaseApplication.getInstance()).putWithTimeout(60, this.key,
                            ((Gson) HandlerWrapper.getInstance().target).toJson(obj3, obj3.getClass()));
                }
                return;
        }
    }
}
