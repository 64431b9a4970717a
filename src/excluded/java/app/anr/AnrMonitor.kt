package app.anr

import android.app.ActivityManager
import android.content.Context
import android.os.Looper
import app.crashguard.CrashGuard
import app.instrument.AnrReporter
import app.instrument.ThreadInspector
import com.facebook.FacebookSdk
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/**
 * Монитор для выявления "замерзаний" приложения.
 *
 * Периодически опрашивает [ActivityManager] на предмет процессов в состоянии ошибки.
 * Если собственный процесс не отвечает, сохраняет стек основного потока,
 * полученный через [ThreadInspector], в [AnrReporter].
 */
object AnrMonitor {

    private val uid = android.os.Process.myUid()

    /**
     * A single thread runs every scheduled check, so scheduled checks never overlap.
     */
    private val scheduler: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
    private var lastReportedMessage: String = ""


    /**
     * Ordinary exceptions from a check are dropped, so polling continues. Only non-Exception
     * throwables, such as Errors, go to CrashGuard.
     */
    private val checkTask = Runnable {
        if (CrashGuard.isDisabled(AnrMonitor::class.java)) return@Runnable
        try {
            val systemService = FacebookSdk.getApplicationContext()
                .getSystemService(Context.ACTIVITY_SERVICE)
            reportProcessErrors(systemService as ActivityManager)
        } catch (e: Exception) {
            // Ошибки опроса игнорируются
        } catch (e: Throwable) {
            CrashGuard.handle(e, AnrMonitor::class.java)
        }
    }

    /**
     * Начинает периодический опрос ANR‑событий для текущего процесса.
     */
    @JvmStatic
    fun start() {
        if (CrashGuard.isDisabled(AnrMonitor::class.java)) return
        try {
            // The first check runs at once. Each later check starts 500 ms after the previous one
            // finishes, so a slow check pushes the next one back.
            scheduler.scheduleWithFixedDelay(checkTask, 0, 500, TimeUnit.MILLISECONDS)
        } catch (e: Throwable) {
            CrashGuard.handle(e, AnrMonitor::class.java)
        }
    }

    /** Получает список ошибочных процессов и при необходимости отправляет отчёт. */
    @JvmStatic
    fun reportProcessErrors(manager: ActivityManager?) {
        if (CrashGuard.isDisabled(AnrMonitor::class.java) || manager == null) return
        try {
            // A null list means no process is in an error state.
            val errors = manager.processesInErrorState ?: return
            for (info in errors) {
                // Only this app's not-responding entries count. Crashed entries and other apps'
                // processes are skipped.
                if (info.condition != ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING) continue
                if (info.uid != uid) continue
                val mainThread = Looper.getMainLooper().thread
                // Получаем стек основного потока.
                val stack = ThreadInspector.describe(mainThread)

                // Если не изменился — не шлём повторно
                if (stack == lastReportedMessage) continue

                // Пропускаем, если поток не прошёл проверку
                if (!ThreadInspector.isRelevant(mainThread)) continue

                // This is stored before save() runs. If save() throws, the same stack will not be
                // saved on a later poll.
                lastReportedMessage = stack

                // Сохраняем стек основного потока в AnrReporter.
                AnrReporter.ReportBuilder.build(info.shortMsg, stack).save()
            }
        } catch (e: Throwable) {
            CrashGuard.handle(e, AnrMonitor::class.java)
        }
    }

}
