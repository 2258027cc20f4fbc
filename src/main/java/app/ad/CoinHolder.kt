/*
 * Every entry point funnels into submitTask, which posts one TaskRecord event; scale and
 * isFinished read TaskCoordinator on each access, so they always match it.
 */
package app.ad

import app.ads.bidding.ServerTaskManager
import app.ads.bidding.TaskCoordinator
import eventbus.EventBus
import eventbus.ServiceLocator

/**
 * The server-side task ledger. Each ad task submitted to it is announced as a TaskRecord on the
 * event bus, which the wallet hears to refresh its items; its scale and finished state are those
 * of the coordinator's local ledger.
 */
class CoinHolder : ServerTaskManager {

    override val scale: Float
        get() = TaskCoordinator.scale

    override val isFinished: Boolean
        get() = TaskCoordinator.isFinished

    override fun submitTask(taskPosition: String, serverTaskParams: AdEvent?) {
        // The record carries only the position; it is posted under TaskRecord's class name with no
        // delay.
        ServiceLocator[EventBus::class.java]
            .post(TaskRecord::class.java.name, TaskRecord(200, taskPosition, 0), 0L)
    }

    // Results are settled by the local ledger; the server ledger only hears submitted tasks.
    override fun reportResult(isSucceeded: Boolean, isCompeted: Boolean, serverTaskParams: AdEvent?) {
    }

    /**
     * The amount travels in the record's task-position slot, since it goes through submitTask like
     * the others.
     */
    fun award(amount: String, serverTaskParams: AdEvent?) = submitTask(amount, serverTaskParams)

    fun claimReward(taskPosition: String, serverTaskParams: AdEvent?) = submitTask(taskPosition, serverTaskParams)

    fun addAdEvent(taskPosition: String, serverTaskParams: AdEvent?) = submitTask(taskPosition, serverTaskParams)

    fun record(taskPosition: String, serverTaskParams: AdEvent?) = submitTask(taskPosition, serverTaskParams)

    fun recordEvent(taskPosition: String, serverTaskParams: AdEvent?) = submitTask(taskPosition, serverTaskParams)
}
