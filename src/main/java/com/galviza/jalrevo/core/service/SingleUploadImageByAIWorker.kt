/*
 * Creates one upload record for 1.jpg in the app's files directory and inserts it directly into
 * the upload queue from a WorkManager coroutine worker.
 */
package com.galviza.jalrevo.core.service

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.galviza.jalrevo.core.bean.UploadImageByAIBean
import uploadqueue.UploadQueueManager

class SingleUploadImageByAIWorker(appContext: Context, workerParams: WorkerParameters) :
    CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        // 在这里启动一个挂起流程

        //① 生成数据
        val arr = UploadImageByAIBean(fileId = "", uploadImagePath = "${applicationContext.filesDir}/1.jpg",encryptionKey = "")
        // 文件目录路径只被计算，结果未使用
        "${applicationContext.filesDir}"

        //② 插入数据
        val uploadQueue = UploadQueueManager.getInstance()
        // This is the single-record counterpart of ResumeUploadImageByAIWorker: insert is called
        // on the UploadQueueManager singleton, with no collector in between.
        uploadQueue.insert(arr)

        return Result.success()
    }
}
