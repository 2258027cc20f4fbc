package app.ads.tracking

import app.dayplan.dao.NoviceAwardDayTask

interface NoviceAwardCallback {
    fun onTaskFinished(task: NoviceAwardDayTask, overdue: Boolean)
    fun onTaskClicked(task: NoviceAwardDayTask)
}
