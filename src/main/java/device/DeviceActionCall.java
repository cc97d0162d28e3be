/*
 * Defers one account-service device call until invoked, built from a QueryDeviceRsp. The kind
 * chosen at construction picks the call: 0 deletes, 1 activates and any other value deactivates
 * the device, each sent as a DeviceActionReq of the device's IMEI and member id. Whatever the
 * service call returns is returned unchanged.
 */
package device;

import com.galviza.jalrevo.account.bean.req.DeviceActionReq;
import com.galviza.jalrevo.account.bean.rsp.QueryDeviceRsp;

import util.CommonUtils;

import kotlin.jvm.functions.Function0;

public final class DeviceActionCall implements Function0 {
    public final int kind;
    public final QueryDeviceRsp rsp;

    public DeviceActionCall(QueryDeviceRsp queryDeviceRsp, int i) {
        this.kind = i;
        this.rsp = queryDeviceRsp;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                QueryDeviceRsp deviceRsp = this.rsp;
                // A null rsp is not rejected; the request is then built with a null IMEI and a
                // null member id.
                return CommonUtils.getAccountService().deleteDevice(new DeviceActionReq(deviceRsp != null ? deviceRsp.getImei() : null, deviceRsp != null ? deviceRsp.getMemberId() : null));
            case 1:
                QueryDeviceRsp queryDeviceRsp = this.rsp;
                return CommonUtils.getAccountService().activateDevice(new DeviceActionReq(queryDeviceRsp != null ? queryDeviceRsp.getImei() : null, queryDeviceRsp != null ? queryDeviceRsp.getMemberId() : null));
            default:
                QueryDeviceRsp queryDeviceRsp2 = this.rsp;
                return CommonUtils.getAccountService().deActivateDevice(new DeviceActionReq(queryDeviceRsp2 != null ? queryDeviceRsp2.getImei() : null, queryDeviceRsp2 != null ? queryDeviceRsp2.getMemberId() : null));
        }
    }
}
