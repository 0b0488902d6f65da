/*
 * Ends the process with System.exit(0) when the app is debuggable or is being debugged. doVerify
 * checks the manifest's debuggable flag once. It then starts a thread that checks
 * Debug.isDebuggerConnected and isBeingTraced every five seconds, and also calls isBeingTraced
 * once on the caller's thread.
 */
package app.support;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.os.Debug;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.Locale;

public class AppVerifier {

    private static final String tag = "j";
    private Application application = null;

    public AppVerifier(Application application){
        this.application = application;
    }

    private boolean isDebuggable(){
        return (this.application.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * Reads this process's /proc/<pid>/status and returns true when the TracerPid line holds a
     * non-zero pid, which Linux sets while another process is ptrace-attached; a read or parse
     * error yields false.
     */
    private boolean isBeingTraced() {
        String procPath = String.format(Locale.US, "/proc/%d/status", android.os.Process.myPid());
        File file = new File(procPath);
        try {
            BufferedReader br = new BufferedReader(new FileReader(file));
            String status;
            while ((status = br.readLine()) != null) {
                if (status.contains("TracerPid")) {
                    String[] splitTokens = status.split(":");
                    // Only a line with two colon-separated parts counts, e.g. "TracerPid:\t0"
                    // trims to 0 and is ignored.
                    if (splitTokens.length == 2 && Integer.parseInt(splitTokens[1].trim()) != 0)
                        return true;
                }
            }
            br.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    public void doVerify(){
        if(this.isDebuggable()){
            Logger.e(tag,"禁止调试");
            System.exit(0);
        }

        new Thread(new Runnable() {
            @Override
            public void run() {
                // Loops until the process exits; an interrupt is printed and the loop continues.
                while (true){
                    try{
                        Thread.sleep(5 * 1000);

                        //判断是否调试
                        if(Debug.isDebuggerConnected())
                        {
                            Logger.e(tag,"禁止调试！");
                            System.exit(0);
                        }

                        //判断是否被跟踪
                        if(isBeingTraced()){
                            System.exit(0);
                        }

                    }catch (InterruptedException e){
                        e.printStackTrace();
                    }
                }
            }
        },"SafeGuardThread").start();

        if(isBeingTraced()){
            System.exit(0);
        }
    }
}
