package app.home2;

import com.galviza.jalrevo.core.base.BaseMvpPresenter;
import com.galviza.jalrevo.core.bean.message.GetMsgRsp;
import com.galviza.jalrevo.core.bean.req.GetMsgByTypeReq;
import com.galviza.jalrevo.core.network.PayApiService;
import com.galviza.jalrevo.ui.mvp.contract.PaymentMessageListContract;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import app.bridge.NetworkClients;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the message list page by page. PaymentMessageCallback fills messageList (page 1 replaces
 * it) and keeps only the message types held in messageTypeSet.
 */
public final class MessageListPresenter extends BaseMvpPresenter<PaymentMessageListContract.View> implements PaymentMessageListContract.Presenter<PaymentMessageListContract.View> {
    public List<GetMsgRsp.DataBean.ListBean> messageList = new ArrayList<>();
    public HashSet<String> messageTypeSet = new HashSet<>();

    /**
     * The message type codes the list can label, in the order of the list's labels. The list page
     * copies the first 128 into messageTypeSet.
     */
    public static final String[] MESSAGE_TYPES = {
            "1000", "1001", "1002", "1003", "1005", "1007", "1008", "1009", "1010", "1011", "1013", "1015",
            "1016", "1017", "1018", "1019", "1021", "1022", "1023", "1024", "1025", "1026", "1027", "1029",
            "1030", "1031", "1032", "1033", "1034", "1035", "1036", "1037", "1038", "1039", "1040", "1041",
            "1042", "1043", "1044", "1045", "1046", "1047", "1048", "1049", "1050", "1051", "1052", "1053",
            "1054", "1056", "1057", "1060", "1061", "1062", "1063", "1064", "1065", "1066", "1071", "1072",
            "1073", "1100", "1101", "1102", "1103", "1104", "1105", "1106", "1107", "1108", "1109", "1110",
            "1111", "1112", "1113", "1114", "1115", "1116", "1117", "1118", "1119", "1120", "1121", "1122",
            "1123", "1124", "1125", "1126", "1127", "1128", "1129", "1130", "1133", "1134", "1135", "1137",
            "1138", "1139", "1140", "1141", "1200", "1201", "1202", "1203", "1204", "1205", "1206", "1207",
            "1208", "1209", "1210", "1211", "1212", "1213", "1214", "1215", "1216", "1217", "1218", "1219",
            "1222", "1246", "1301", "1302", "1303", "1304", "1305", "1306", "1314", "1315", "1340", "1341",
            "1400", "1401", "1402", "1403", "1404", "1405", "1406", "1407", "1408", "1409", "1410", "1411",
            "1412", "1413", "1414", "1415", "1416", "1417", "1418", "1419", "1421", "1422", "1430", "1437",
            "1500", "1501", "1502", "1503", "1504", "1506", "1507", "1508", "1509", "1510", "1512", "1513",
            "1514", "1515", "1516", "1520", "1521", "1526", "1528", "1602", "1603", "1605", "1700", "1701",
            "3067", "3128", "3129", "3150", "3151", "3152", "3153", "3154", "3155", "3192", "3193"
    };

    /**
     * A null messageType asks for every type. The page size is 10, the size the callback reads
     * as a full page.
     */
    @Override // com.galviza.jalrevo.ui.mvp.contract.PaymentMessageListContract.Presenter
    public final void loadMessageList(Integer messageType, int pageNum, boolean showLoading) {
        PaymentMessageListContract.View v = this.view;
        if (showLoading && v != null) {
            v.showLoading(true);
        }
        GetMsgByTypeReq req = new GetMsgByTypeReq();
        req.msgType = messageType;
        req.pageNum = pageNum;
        req.pageSize = 10;
        NetworkClients.instance.payService.getMessagesByTypeV2(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PaymentMessageCallback(this, showLoading, pageNum));
    }
}
