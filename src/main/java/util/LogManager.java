/*
 * Captures error-level logcat output for the current process into files in an app log directory.
 * getInstance builds the manager, which picks the directory and records the start time and process
 * ID. startLogcat then opens a file and starts a LogcatWriter thread that reads the command's
 * output line by line and writes the matching lines. The writer switches to a new file every 20
 * minutes. stopLogcat asks the thread to end and clears the singleton, so the next getInstance
 * starts over with a new start time.
 */
package util;

import android.content.Context;
import android.os.Environment;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

import base.BaseThread;

public class LogManager {

    public static LogManager instance;
    public String sessionId;
    public long fileCreateTime;
    public static String logDir;
    public String startTime;
    public int pid;

    public LogcatWriter logcatWriter = null;

    public static String getLogDir() {
        return logDir;
    }

    /**
     * Lazily creates the instance; stopLogcat resets it to null, so a later call builds a new
     * manager.
     */
    public static LogManager getInstance(Context context) {
        if (instance == null) {
            instance = new LogManager(context);
        }
        return instance;
    }

    public LogManager(Context context) {
        initLogDir(context);

        startTime = DateUtils.nowGmt8Timestamp();
        pid = android.os.Process.myPid(); //获取当前进程的 ID 号

    }


    /**
     * Uses the app-specific external directory when external storage is mounted, otherwise a
     * subdirectory of internal files. If the external lookup returns null, the static logDir keeps
     * its previous value. The result of mkdirs is only logged.
     */
    public void initLogDir(Context context) {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File logPath = context.getExternalFilesDir("MojLog");
            if (logPath != null) {
                logDir = logPath.getAbsolutePath();
            }
        } else {
            logDir = context.getFilesDir().getAbsolutePath() + File.separator + "MojLog";
        }
        File dirs = new File(logDir);
        if (!dirs.exists()) {
            LogUtils.logError("createFile..." + dirs.mkdirs() + ".." + dirs.getPath());
        }
    }


    public void startLogcat() {
        // The null guard means repeated calls start one writer. openFile runs before start so the
        // output stream exists when the first line arrives.
        if (logcatWriter == null) {
            logcatWriter = new LogcatWriter(String.valueOf(pid));
            logcatWriter.openFile();
            logcatWriter.start();
        }
    }


    public void stopLogcat() {

        if (logcatWriter != null) {
            // The writer only sees the flag after its next readLine returns, so one more line may
            // be written after this call.
            logcatWriter.requestStop();
            logcatWriter = null;
            instance = null;
        }
    }


    /**
     * startTime is fixed per manager while sessionId changes on every openFile, so each new file
     * within one app start gets a distinct name.
     */
    public String buildFileName() {
        return "AppStartTime" + startTime + "logCreate" + sessionId;
    }


    public class LogcatWriter extends BaseThread {

        public FileOutputStream output;
        public BufferedReader reader;
        public boolean running;
        public Process process; //保存 logcat 命令的执行进程
        public String command; //要执行的命令
        public String filterTag;

        public LogcatWriter(String filterTag) {
            this.reader = null;
            this.running = true;
            this.command = null;
            this.output = null;
            this.filterTag = filterTag;
            // The filter tag is the process ID, and run checks every line for it before writing,
            // so only this process's lines are kept.
            this.command = "logcat *:e | grep " + "\"(" + this.filterTag + ")\"";
        }

        public void openFile() {
            try {
                // A new sessionId and fileCreateTime are set before the name is built, so the file
                // name and the rotation clock both restart here.
                sessionId = DateUtils.nowGmt8Timestamp();
                fileCreateTime = System.currentTimeMillis();
                File nf = new File(getLogDir(), buildFileName() + ".log");
                LogUtils.logError("createFile1," + nf.getPath() + ".." + "fileCreateTime==" + sessionId + "...." + "lFileCreateTime==" + fileCreateTime);
                this.output = new FileOutputStream(nf);
                LogUtils.logError("createFile2..." + this.filterTag + ".." + "out.." + this.output);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }

        public void requestStop() {
            this.running = false;
        }

        @Override
        public void run() {

            try {
                process = Runtime.getRuntime().exec(command);
                reader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
                String line = null;
                // readLine blocks until logcat emits a line or the stream ends.
                while (running && (line = reader.readLine()) != null) {

                    // start a new log file every 20 minutes
                    if (System.currentTimeMillis() - fileCreateTime > 20 * 60 * 1000L) {

                        // The limit is 1,200,000 ms. openFile resets fileCreateTime, so the next
                        // switch is measured from this point.
                        openFile();
                    }

                    if (!running) {
                        break;
                    }
                    if (line.length() == 0) {
                        continue;
                    }
                    // A line is written only while a file is open and only if it contains the
                    // filter tag, with a newline added.
                    if (output != null && line.contains(filterTag)) {
                        output.write((line + "\n").getBytes());
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Runs on a normal stop and on an I/O failure alike. It destroys the logcat
                // process and closes the reader and the file so none outlive the thread.
                if (this.process != null) {
                    this.process.destroy();
                    this.process = null;
                }
                if (this.reader != null) {
                    try {
                        this.reader.close();
                        this.reader = null;
                    } catch (IOException e2) {
                        e2.printStackTrace();
                    }
                }
                if (this.output != null) {
                    try {
                        this.output.close();
                    } catch (IOException e3) {
                        e3.printStackTrace();
                    }
                    this.output = null;
                }
            }
        }

    }
}
