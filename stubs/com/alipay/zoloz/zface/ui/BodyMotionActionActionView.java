// Stand-in for the body motion step view of the vendor face-liveness SDK (com.alipay.zoloz), which no registry serves.
// The step view of the head-turn and mouth-open steps: it shows their prompts.
package com.alipay.zoloz.zface.ui;

public class BodyMotionActionActionView extends LivenessActionView {
}
