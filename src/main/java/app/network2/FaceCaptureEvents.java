/*
 * Declares the fixed set of tracking events for a face-capture flow, each a TrackEvent built from
 * a snake_case key and a Chinese text. The events cover SDK start, the configuration request,
 * camera start, capture, upload and result. They also cover a fallback photo button, a face-module
 * install request, and start/end pairs for blink, mouth, head-shake and head-nod actions. The
 * class is abstract and holds only static final constants, so callers use these without creating
 * instances.
 */
package app.network2;

public abstract class FaceCaptureEvents {

    /**
     * Its text marks the start as the point after authorisation completes.
     */
    public static final TrackEvent startSdk = new TrackEvent("start_sdk", "授权完后正式开始");

    /**
     * request_configuration and receive_configuration bracket the initialisation request, as its
     * start and end by their texts.
     */
    public static final TrackEvent requestConfiguration = new TrackEvent("request_configuration", "初始化请求开始");

    public static final TrackEvent receiveConfiguration = new TrackEvent("receive_configuration", "初始化请求结束");

    public static final TrackEvent startFaceCapture = new TrackEvent("start_face_capture", "开启摄像头");

    public static final TrackEvent successCaptureFace = new TrackEvent("success_capture_face", "成功采集人脸照片");

    /**
     * The key is written upload_faceimage, without an underscore between face and image, and
     * reports carry it exactly as written.
     */
    public static final TrackEvent uploadFaceImage = new TrackEvent("upload_faceimage", "成功上传人脸照片");

    public static final TrackEvent receiveResult = new TrackEvent("receive_result", "校验结果");

    public static final TrackEvent faceModuleRequestInstall = new TrackEvent("face_module_request_install", "Google人脸模块安装请求");

    public static final TrackEvent clickTakePhoto = new TrackEvent("click_take_photo", "兜底方案点击拍照按钮事件");

    // 眨眼动作采集开始
    public static final TrackEvent blinkStart = new TrackEvent("blink_start", "眨眼动作采集开始");
    // 眨眼动作采集结束
    public static final TrackEvent blinkEnd = new TrackEvent("blink_end", "眨眼动作采集结束");
    /**
     * The mouth, head-shake and head-nod pairs follow the blink pattern: a _start event when
     * collection of that action begins and an _end event when it finishes.
     */
    public static final TrackEvent mouthStart = new TrackEvent("mouth_start", "张嘴动作采集开始");
    public static final TrackEvent mouthEnd = new TrackEvent("mouth_end", "张嘴动作采集结束");
    public static final TrackEvent headShakeStart = new TrackEvent("head_shake_start", "摇头动作采集开始");
    public static final TrackEvent headShakeEnd = new TrackEvent("head_shake_end", "摇头动作采集结束");
    public static final TrackEvent headNodStart = new TrackEvent("head_nod_start", "点头动作采集开始");
    public static final TrackEvent headNodEnd = new TrackEvent("head_nod_end", "点头动作采集结束");
    // Reported when a face scan starts before the liveness SDK is initialised.
    public static final TrackEvent liveIdNotInit = new TrackEvent("liveid_not_init", "活体SDK未初始化");
}
