package com.galviza.jalrevo.core.bean.rsp;

import com.galviza.jalrevo.core.bean.CommonResult;

/**
 * Result of uploading the installed-app list.
 */
public class UploadAppListV2Rsp extends CommonResult {
}
