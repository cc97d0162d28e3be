/*
 * Builds three image-upload records that point at 1.jpg, 2.jpg and 3.jpeg in the app's private
 * files directory, and writes them into the upload queue in one pass from a WorkManager coroutine
 * worker.
 */
package com.galviza.jalrevo.core.service

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.galviza.jalrevo.core.bean.UploadImageByAIBean
import flow.IterableFlow
import uploadqueue.InsertCollector
import uploadqueue.QueueCollectAction
import uploadqueue.UploadQueueManager

class ResumeUploadImageByAIWorker(appContext: Context, workerParams: WorkerParameters) :
    CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {

        // 在这里启动一个挂起流程

        //① 生成数据
        val arr = arrayListOf<UploadImageByAIBean>()
        // Each path is filesDir plus a fixed file name, and this method does not check that the
        // file exists.
        arr.add(UploadImageByAIBean(fileId = "", uploadImagePath = "${applicationContext.filesDir}/1.jpg",encryptionKey =""))
        arr.add(UploadImageByAIBean(fileId = "", uploadImagePath = "${applicationContext.filesDir}/2.jpg",encryptionKey =""))
        arr.add(UploadImageByAIBean(fileId = "", uploadImagePath = "${applicationContext.filesDir}/3.jpeg",encryptionKey =""))
        // 文件目录路径只被计算，结果未使用
        "${applicationContext.filesDir}"

        //② 插入数据
        val uploadQueueDao = UploadQueueManager.getInstance()
        // The list is wrapped in IterableFlow and collected into an InsertCollector, which holds
        // QueueCollectAction.DEFAULT and the UploadQueueManager singleton.
        IterableFlow(arr).collect(InsertCollector(QueueCollectAction.DEFAULT, uploadQueueDao))

        // Success is reported once collect returns. An exception thrown during the insert leaves
        // doWork, and CoroutineWorker then marks the work as failed.
        return Result.success()
    }
}
