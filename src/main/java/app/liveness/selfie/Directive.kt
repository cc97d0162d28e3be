package app.liveness.selfie

/**
 * The instruction shown to the user while frames are analysed. textKey is the LanguageManager key
 * of its text; the screens switch on the ordinal (7 to 10 are the actions, 11 is hold on).
 */
enum class Directive(val textKey: String) {
	InitialInstruction("smart_selfie_directive_initial_instruction"),
	MoveCloser("smart_selfie_directive_move_closer"),
	EnsureFaceInFrame("smart_selfie_directive_ensure_face_in_frame"),
	MoveAway("smart_selfie_directive_move_away"),
	SquarelyFaceInFrame("smart_selfie_directive_squarely_face_in_frame"),
	Smile("smart_selfie_directive_smile"),
	Capturing("smart_selfie_directive_capturing"),
	Blink("smart_selfie_directive_blink"),
	Mouth("smart_selfie_directive_mouth"),
	NodHead("smart_selfie_directive_nod_head"),
	ShakeHead("smart_selfie_directive_shake_head"),
	HoldOn("smart_selfie_directive_hold_on")
}
