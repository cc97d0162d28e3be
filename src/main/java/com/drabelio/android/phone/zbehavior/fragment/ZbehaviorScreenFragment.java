/*
 * Drives a screen swipe flow for "enroll" or verify, in one step or two, and uploads the collected
 * motion and sensor data. onViewCreated binds the views and creates the uploader. onStart formats
 * configs and shows the first tip. startCollection starts sensors and a ScreenSwipeTimer.
 * checkAndUpload rejects noisy, too short or too long traces, and reports rejections through
 * RecordReporter. On enroll it also rejects traces whose computeScore result falls below the
 * pattern score. With stepCount > 1, the trace taken in phase 1 goes to the first lists and the
 * next to the second lists, and both are uploaded together as JSON.
 */
package com.drabelio.android.phone.zbehavior.fragment;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alipay.mobile.security.bio.common.record.MetaRecord;
import com.alipay.mobile.security.bio.service.BioServiceManager;
import com.alipay.mobile.security.bio.service.BioUploadResult;
import com.alipay.mobile.security.bio.workspace.Env;
import com.alipay.zoloz.toyger.blob.model.Meta;
import com.ap.drabelio.hot.reload.ViewLoadService;
import com.drabelio.android.phone.zbehavior.sensor.SensorHub;
import com.drabelio.android.phone.zbehavior.view.TraceView;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import model.MotionRecord;
import record.RecordReporter;
import resources.DefaultColors;
import resources.DefaultStrings;
import resources.ResourceLoader;
import app.resources12.ViewIds;
import timers.ScreenSwipeTimer;
import upload.DataUploader;

import drabelio.ap.com.toolkit.ui.TitleBar;

public class ZbehaviorScreenFragment extends BaseBehaviorFragment {

	public RecordReporter reporter;
	public DataUploader uploader;
	public LottieAnimationView animationView;
	public SensorHub sensorHub;
	public CountDownTimer timer;
	/**
	 * The first lists hold the single trace in one-step flows, or phase 1 in two-step flows. The
	 * second lists are used only when stepCount > 1.
	 */
	public final List<MotionRecord> firstMotionData = new ArrayList<>();
	public final List<MotionRecord> secondMotionData = new ArrayList<>();
	public final List<JSONArray> firstSensorData = new ArrayList<>();
	public final List<JSONArray> secondSensorData = new ArrayList<>();
	/**
	 * Monitor held while startCollection clears the sensor list for the current phase.
	 */
	public final Object lock = new Object();
	/**
	 * Size of the bitmap that computeScore draws the normalized trace into.
	 */
	public int bitmapWidth = 224;
	public int bitmapHeight = 224;
	/**
	 * Divisors that bring each computeScore feature to a comparable range before weighting.
	 */
	public double sizeScale = 10000;
	public double blankScale = 6000;
	public double turnScale = 20;
	public double pointScale = 400;
	public double lengthScale = 6;

	@Override
	public void checkAndUpload() {
		// Traces below the noise threshold are dropped quietly, showing the normal tip again
		// rather than an error.
		if (pointList.size() < config.getNoiseData()) {
			String tip = getTipText();
			tipView.setText(tip);
			traceView.setContentDescription(tip);
			traceView.announceForAccessibility(tip);
			resetCollection();
			return;
		}

		// When both bounds fail, which needs tooShort > tooLong, both branches run and the
		// too-long tip is written last.
		if (pointList.size() < config.getTooShort()
				|| pointList.size() > config.getTooLong()) {
			if (pointList.size() < config.getTooShort()) {
				tipView.setText(ResourceLoader.Texts.invalidTraceTip());
				traceView.setContentDescription(ResourceLoader.Texts.invalidTraceTip());
				// The reporter is looked up once from the current BioServiceManager and cached in
				// the field.
				if (reporter == null) {
					reporter = BioServiceManager.getCurrentInstance()
												.getBioService(RecordReporter.class);
				}
				Map<String, String> metaValue = new HashMap<>();
				try {
					metaValue.put("pointCount",
								  Integer.toString(pointList != null? pointList
										  .size(): 0));
					if (pointList != null) {
						int size = pointList.size();
						JSONArray jsonArray = new JSONArray();
						// Each point is written as [x, y], taken from the first coordinate entry
						// of its MotionRecord.
						for (int i = 0; i < size; i++) {
							JSONArray point = new JSONArray();
							point
									.add(pointList.get(i).getCoordinate().get(0).get(0));
							point
									.add(pointList.get(i).getCoordinate().get(0).get(1));
							jsonArray.add(point);
						}
						metaValue.put("pointArray", jsonArray.toJSONString());
					}
					if (config != null) {
						metaValue.put("tooShort",
									  Integer.toString(config.getTooShort()));
					}
					RecordReporter recorder = reporter;
					// Rejections are logged under the "zbehaviorClientError" record. Any failure,
					// even a missing record, is swallowed by the catch below.
					MetaRecord record = recorder.metaRecords.get("zbehaviorClientError");
					recorder.recordWriter.write(record, metaValue);
				} catch (Throwable t) {
					// reporting is best effort
				}
			}
			if (pointList.size() > config.getTooLong()) {
				ViewLoadService service = ResourceLoader.getService();
				// Without a ViewLoadService a fixed fallback string is shown instead of the
				// resource lookup.
				tipView.setText(service == null ? "??????????" : service.getString("zbehavior_screen_too_long",
						DefaultStrings.screenTooLong));
				ViewLoadService service1 = ResourceLoader.getService();
				traceView.setContentDescription(service1 != null ? service1.getString("zbehavior_screen_too_long",
						DefaultStrings.screenTooLong) : "??????????");
				if (reporter == null) {
					reporter = BioServiceManager.getCurrentInstance()
												.getBioService(RecordReporter.class);
				}
				Map<String, String> metaValue = new HashMap<>();
				try {
					metaValue.put("pointCount",
								  Integer
										  .toString(pointList != null? pointList.size(): 0));
					if (config != null) {
						metaValue.put("tooLong",
									  Integer.toString(config.getTooLong()));
					}
					RecordReporter recorder = reporter;
					MetaRecord record = recorder.metaRecords.get("zbehaviorClientError");
					recorder.recordWriter.write(record, metaValue);
				} catch (Throwable t) {
					// reporting is best effort
				}
			}
			// Announces whichever description the failing branch set.
			traceView.announceForAccessibility(traceView.getContentDescription());
			resetCollection();
			return;
		}
		// The shape check applies only to enroll. For example, with patternScore 0.5, a score of
		// 0.42 is rejected and reported along with both values.
		if ("enroll".equalsIgnoreCase(actionType)) {
			try {
				double clientScore=computeScore();
				if (clientScore < config.getPatternScore()) {
					tipView.setText(ResourceLoader.Texts.invalidTraceTip());
					traceView.setContentDescription(ResourceLoader.Texts.invalidTraceTip());
					reportClientScore((float) clientScore);
					traceView.announceForAccessibility(traceView.getContentDescription());
					resetCollection();
					return;
				}
			} catch (Throwable t) {
				// a failed score check does not block the upload
			}
		}

		boolean shouldUpload = false;
		// Two-step flow: a phase 1 trace is stored and a new round begins; any other phase stores
		// the second trace and triggers the upload.
		if (stepCount > 1) {
			if (phase == 1) {
				firstMotionData.addAll(pointList);
				// The tip is recomputed after formatConfigs, because getTipText reads actionType
				// and phase.
				round++;
				formatConfigs();
				resetCollection();
				String tip = getTipText();
				tipView.setText(tip);
				traceView.setContentDescription(tip);
				traceView.announceForAccessibility(tip);
			} else {
				secondMotionData.addAll(pointList);
				resetCollection();
				shouldUpload = true;
			}
		} else {
			// In the one-step flow pointList is not reset here; only the failure and start paths
			// clear it.
			firstMotionData.addAll(pointList);
			shouldUpload = true;
		}

		if (shouldUpload) {
			onCollectFinished();
			collectionDone = true;
			updateStatus(1);
			DataUploader uploader = this.uploader;
			// One map per step, first then second, so the server receives one or two entries in
			// collection order.
			List<Map<String, Object>> collectData = new ArrayList<>();
			Map<String, Object> collectMetaData = new HashMap<>();
			prepareMotionData(firstMotionData);
			collectMetaData.put("collectMotionData", firstMotionData);
			collectMetaData.put("collectSensorData", firstSensorData);
			collectData.add(collectMetaData);
			if (stepCount > 1) {
				collectMetaData = new HashMap<>();
				prepareMotionData(secondMotionData);
				collectMetaData.put("collectMotionData", secondMotionData);
				collectMetaData.put("collectSensorData", secondSensorData);
				collectData.add(collectMetaData);
			}
			String collectDataStr = JSON.toJSONString(collectData);
			byte[] collectDataBytes = null;
			try {
				collectDataBytes = collectDataStr.getBytes("UTF-8");
			} catch (UnsupportedEncodingException e) {
				// the payload stays null
			}
			Meta meta = new Meta();
			meta.invtpType = "normal";
			meta.bisToken = bisToken;
			meta.extInfo = new HashMap<>();
			String v = String.valueOf(retryCount);
			meta.extInfo.put("retry", v);
			// The type tag is "screen", while the captcha fragment uses "captcha".
			uploadToken = uploader.buildPayload(collectDataBytes, meta, "screen");
			uploadKey = uploader.getKey();
			Objects.requireNonNull(this.uploader);
			uploading = true;
			upLoadImage();
		}
	}

	@Override
	public String getRetryText() {
		// Enroll and verify have separate retry texts, each with a fixed fallback when no
		// ViewLoadService exists.
		if ("enroll".equalsIgnoreCase(actionType)) {
			ViewLoadService service = ResourceLoader.getService();
			return service == null ? "??????????" : service.getString("zbehavior_screen_enroll_fail_retry",
					DefaultStrings.screenEnrollFailRetry);
		}
		ViewLoadService service = ResourceLoader.getService();
		return service == null ? "???????????" : service.getString("zbehavior_screen_verify_fail_retry",
				DefaultStrings.screenVerifyFailRetry);
	}

	@Override
	public void handleFailRetry(BioUploadResult result) {
		// All four lists are emptied so a retry starts again from the first step.
		super.handleFailRetry(result);
		firstMotionData.clear();
		firstSensorData.clear();
		secondMotionData.clear();
		secondSensorData.clear();
		resetCollection();
	}

	@Override
	public void hotReloadUI() {
		super.hotReloadUI();
		String title;
		if ("enroll".equalsIgnoreCase(actionType)) {
			ViewLoadService service = ResourceLoader.getService();
			title = service == null ? "???" : service.getString("zbehavior_screen_enroll_title",
					DefaultStrings.screenEnrollTitle);
		} else {
			ViewLoadService service = ResourceLoader.getService();
			title = service == null ? "?????" : service.getString("zbehavior_screen_verify_title",
					DefaultStrings.screenVerifyTitle);
		}
		titleBar.setText(title);
	}

	/**
	 * Unlike checkAndUpload's rejection paths, this also builds a new SensorHub and timer on every
	 * call.
	 */
	@Override
	public void startCollection() {
		resetCollection();
		sensorHub = new SensorHub(getActivity().getApplicationContext());

		// Ticks every 20 ms for up to 900000 ms, which is 15 minutes.
		timer = new ScreenSwipeTimer(this, 900000L, 20L);
		synchronized (lock) {
			// Only the current phase's sensor list is cleared, so phase 1 readings survive into
			// phase 2.
			if (phase == 2)
				secondSensorData.clear();
			else
				firstSensorData.clear();
		}
		if (sensorHub != null)
			sensorHub.start();
		if (timer != null)
			timer.start();

		traceView.setContentDescription(null);
	}

	/**
	 * Scores how elaborate the trace is: a weighted sum of JPEG size, stroke pixels, sharp turns,
	 * point count and path length. Throws on an empty list at Collections.max, and the caller's
	 * catch then skips the check.
	 */
	public Double computeScore() {
		List<MotionRecord> pointList=this.pointList;
		List<List<Double>> oringalPoints = new ArrayList<List<Double>>();
		List<Double> listX = new ArrayList<Double>();
		List<Double> listY = new ArrayList<Double>();

		for (MotionRecord mp : pointList) {
			List<List<Float>> coordinate = mp.getCoordinate();
			List<Double> point = new ArrayList<Double>();
			point.add(Double
					.valueOf((double) coordinate.get(0).get(0)));
			point.add(Double
					.valueOf((double) coordinate.get(0).get(1)));
			oringalPoints.add(point);
			listX.add(point.get(0));
			listY.add(point.get(1));
		}
		Double maxX = Collections.max(listX);
		Double minX = Collections.min(listX);
		Double maxY = Collections.max(listY);
		Double minY = Collections.min(listY);
		Double scopeX = maxX - minX;
		Double scopeY = maxY - minY;
		// Squares the bounding box by padding the shorter side equally. For points (0,0) and
		// (100,50), Y becomes -25..75, and the 10-unit margin then gives X -10..110 and Y -35..85.
		if (scopeX > scopeY) {
			maxY += (scopeX - scopeY) / 2;
			minY -= (scopeX - scopeY) / 2;
		} else {
			maxX += (scopeY - scopeX) / 2;
			minX -= (scopeY - scopeX) / 2;
		}
		maxX += 10;
		maxY += 10;
		minX -= 10;
		minY -= 10;
		List<List<Double>> newPoints = new ArrayList<List<Double>>();
		for (int i = 0; i < oringalPoints.size(); i++) {
			List<Double> point = oringalPoints.get(i);
			List<Double> newPoint = new ArrayList<Double>();
			// Normalizes to about [0,1] within the padded box. (0,0) above maps to (10/120,
			// 35/120), about (0.083, 0.292).
			newPoint.add((point.get(0) - minX)
					/ (maxX - minX));
			newPoint.add((point.get(1) - minY)
					/ (maxY - minY));
			newPoints.add(newPoint);
		}
		Bitmap mBitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight,
				Bitmap.Config.RGB_565);
		Canvas canvas = new Canvas(mBitmap);
		Paint paint = new Paint();
		// White background with a 5-pixel black stroke joining consecutive points.
		paint.setColor(Color.rgb(255, 255, 255));
		canvas.drawRect(0, 0, mBitmap.getWidth(), mBitmap.getHeight(), paint);
		paint.setColor(Color.rgb(0, 0, 0));
		paint.setStrokeWidth(5);
		for (int i = 0; i < newPoints.size() - 1; i++) {
			canvas.drawLine(
					(int) (newPoints.get(i).get(0) * bitmapWidth),
					(int) (newPoints.get(i).get(1) * bitmapHeight),
					(int) (newPoints.get(i + 1).get(0) * bitmapWidth),
					(int) (newPoints.get(i + 1).get(1) * bitmapHeight),
					paint);
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			// Compressed size at quality 100 serves as a complexity measure: more ink and edges
			// give larger output.
			mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
		} catch (Exception e) {

		}
		Double imageSize = out.size() * 1.0;
		Double blank = 0.0;

		int[] mPixels = new int[bitmapWidth * bitmapHeight];
		mBitmap.getPixels(mPixels, 0, bitmapWidth, 0, 0, bitmapWidth, bitmapHeight);
		for(int i=0;i<mPixels.length;i++){
			// getPixels returns ARGB ints, so the low byte is blue. Only pixels drawn by the black
			// stroke have 0 there, because the background is 0xFF.
			if((mPixels[i]&0xFF)==0){
				blank+=1.0;
			}
		}

		List<Double> sizeFeatures= new ArrayList<Double>();
		sizeFeatures.add(imageSize);
		sizeFeatures.add(blank);
		Double size = sizeFeatures.get(0);
		Double darkPixels = sizeFeatures.get(1);
		List<Double> firstPoint = newPoints.get(0);
		List<List<Double>> uniquePoints = new ArrayList<>();
		uniquePoints.add(firstPoint);
		// Removes consecutive duplicate points, so every segment between unique points has nonzero
		// length.
		for (List<Double> point : newPoints) {
			if (!point.equals(uniquePoints.get(uniquePoints.size() - 1))) {
				uniquePoints.add(point);
			}
		}
		int turns = 0;
		int differ = 1;
		// Counts turns sharper than 90° between a reference segment, starting at unique points
		// 1→2, and each segment i→i+1. It needs at least three unique points, since with only two,
		// get(differ + 1) is out of range.
		for (int i = 0; i < uniquePoints.size() - 1; i++) {
			double x1 = uniquePoints.get(differ).get(0);
			double y1 = uniquePoints.get(differ).get(1);
			double x2 = uniquePoints.get(differ + 1).get(0);
			double y2 = uniquePoints.get(differ + 1).get(1);
			double x3 = uniquePoints.get(i).get(0);
			double y3 = uniquePoints.get(i).get(1);
			double x4 = uniquePoints.get(i + 1).get(0);
			double y4 = uniquePoints.get(i + 1).get(1);
			if ((x1 == x2 && y1 == y2) || (x3 == x4 && y3 == y4)) {
				continue;
			}
			double dx1 = x2 - x1;
			double dy1 = y2 - y1;
			double dx2 = x4 - x3;
			double dy2 = y4 - y3;
			double d1 = Math.sqrt(dx1 * dx1 + dy1 * dy1);
			double d2 = Math.sqrt(dx2 * dx2 + dy2 * dy2);
			Double ang = Math
					.acos(dx1 / d1 * (dx2 / d2) + dy1 / d1 * (dy2 / d2));
			if (ang > Math.PI / 2) {
				turns++;
				// the reference segment restarts at the turning point
				differ = i;
			}
		}
		Double angles = turns * 1.0;
		Double totalPoints = newPoints.size() * 1.0;
		Double length = 0.0;
		// Polyline length in normalized units, where crossing the whole box once is about 1.
		for (int i = 0; i < newPoints.size() - 1; i++) {
			Double dx = newPoints.get(i).get(0)
					- newPoints.get(i + 1).get(0);
			Double dy = newPoints.get(i).get(1)
					- newPoints.get(i + 1).get(1);
			length += Math.sqrt(dx * dx + dy * dy);
		}

		// The weights sum to 1. For example, 5000 bytes, 3000 dark pixels, 2 turns, 200 points and
		// length 3 give 0.175 + 0.175 + 0.01 + 0.025 + 0.075 = 0.46.
		Double clientScore = 0.35 * size / sizeScale
				+ 0.35 * darkPixels / blankScale
				+ 0.1 * angles / turnScale
				+ 0.05 * totalPoints / pointScale
				+ 0.15 * length / lengthScale;
		return clientScore;
	}

	/**
	 * Enroll has separate tips for phase 2 and for any other phase; verify always uses its first
	 * tip. Each falls back to a fixed string without a ViewLoadService.
	 */
	public final String getTipText() {
		if ("enroll".equalsIgnoreCase(actionType)) {
			if (phase == 2) {
				ViewLoadService service = ResourceLoader.getService();
				return service == null ? "?????????" : service.getString("zbehavior_screen_enroll_tip_2",
						DefaultStrings.screenEnrollTip2);
			}
			ViewLoadService service = ResourceLoader.getService();
			return service == null ? "??????????????????????????????"
					: service.getString("zbehavior_screen_enroll_tip_1", DefaultStrings.screenEnrollTip1);
		}
		ViewLoadService service = ResourceLoader.getService();
		return service == null ? "???????????" : service.getString("zbehavior_screen_verify_tip_1",
				DefaultStrings.screenVerifyTip1);
	}

	/**
	 * Clears the live trace and view and halts sensors and timer. Stored per-step lists are
	 * untouched.
	 */
	public final void resetCollection() {
		pointList.clear();
		traceView.reset();
		if (sensorHub != null) {
			sensorHub.stop();
		}
		if (timer != null) {
			timer.cancel();
		}
	}

	/**
	 * Logs the raw points with the configured and computed scores. Both scores are added only when
	 * config exists.
	 */
	public final void reportClientScore(float clientScore){
		if (reporter == null) {
			reporter = BioServiceManager.getCurrentInstance()
					.getBioService(RecordReporter.class);
		}
		Map<String, String> metaValue = new HashMap<>();
		try {
			metaValue.put("pointCount",
					Integer.toString(pointList != null? pointList.size() : 0));
			if (pointList != null) {
				int size = pointList.size();
				JSONArray jsonArray = new JSONArray();
				for (int i = 0; i < size; i++) {
					JSONArray point = new JSONArray();
					point
							.add(pointList.get(i).getCoordinate().get(0).get(0));
					point
							.add(pointList.get(i).getCoordinate().get(0).get(1));
					jsonArray.add(point);
				}
				metaValue.put("pointArray", jsonArray.toJSONString());
			}
			if (config != null) {
				metaValue.put("patternScore",
						Float.toString(config.getPatternScore()));
				// The client score is written inside the config check, so it is omitted whenever
				// config is null.
				metaValue.put("clientScore",Float.toString(clientScore));
			}
			RecordReporter recorder = reporter;
			MetaRecord record = recorder.metaRecords.get("zbehaviorClientError");
			recorder.recordWriter.write(record, metaValue);
		} catch (Throwable t) {
			// reporting is best effort
		}
	}

	@Override
	public void onDestroy() {
		// Sensors and timer are stopped before super.onDestroy. Errors are swallowed so the
		// superclass call always runs.
		try {
			if (sensorHub != null) {
				sensorHub.stop();
			}
			if (timer != null) {
				timer.cancel();
			}
		} catch (Throwable e) {
			// cleanup must not block destruction
		}
		super.onDestroy();
	}

	@Override
	public void onResume() {
		super.onResume();
		try {
			TextUtils.isEmpty(Build.MODEL);
		} catch (Throwable e) {
			// ignored
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		// formatConfigs runs before getTipText so the first tip reflects the current
		// configuration.
		formatConfigs();
		resetCollection();

		String tip = getTipText();
		tipView.setText(tip);
		// The tip is set as the description but not announced here, unlike the rejection paths.
		traceView.setContentDescription(tip);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// These views and the uploader below must exist before onStart or checkAndUpload use them.
		traceView = (TraceView) findViewById(ViewIds.traceView);
		tipView = (TextView) findViewById(ViewIds.tipText);
		titleBar = (TitleBar) findViewById(ViewIds.titleBar);

		animationView = (LottieAnimationView) findViewById(ViewIds.animation);
		try {
			animationView.setAnimation("drabelio_behavior_swipe.json");
			animationView.loop(true);
			animationView.playAnimation();
		} catch (Throwable t) {
			// the animation is optional
		}
		try {
			traceView.setAccessibilityTraversalBefore(ViewIds.titleBar);
		} catch (Throwable t) {
			// not available on every platform version
		}
		// The uploader is built from the activity's protocol format and the configured public key.
		// checkAndUpload uses it for both the payload and the key.
		uploader = new DataUploader(Env.getProtocolFormat(getActivity()),
				uploadConfig.publicKey);

		ViewLoadService service = ResourceLoader.getService();
		// Tip color comes from the loaded resources, or a fixed color int when no ViewLoadService
		// exists.
		tipView.setTextColor(service == null ? -15304705 : service.getColor("zbehavior_tip",
				DefaultColors.tip));
	}
}
