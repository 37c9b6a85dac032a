/*
 * Runs a command string by feeding it to a su or sh process, and collects the combined output and
 * the exit code into a CommandResult. installApp hands the work to ApkUtils.
 */
package com.jaldeza.system.setting.utils;

import com.jaldeza.BaseApplication;
import com.jaldeza.system.base.utils.ApkUtils;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStreamReader;

/**
 * Runs shell commands, as root through su or as the app through sh.
 */
public class ShellUtils {

    public static class CommandResult {
        /**
         * Exit code of the shell, or -1 when the shell could not be run.
         */
        public int result;
        /**
         * What the command printed, standard output and error together.
         */
        public String message;

        public CommandResult(int result, String message) {
            this.result = result;
            this.message = message;
        }

        @Override
        public String toString() {
            return "result=" + result + ", message=" + message;
        }
    }

    public static CommandResult execCommand(String command, boolean isRoot) {
        Process process = null;
        StringBuilder message = new StringBuilder();
        try {
            // Merging standard error into standard output lets one reader drain both.
            process = new ProcessBuilder(isRoot ? "su" : "sh").redirectErrorStream(true).start();
            DataOutputStream os = new DataOutputStream(process.getOutputStream());
            os.write(command.getBytes());
            // The trailing exit ends the shell once the command is done, and closing the stream
            // sends end of input; newline-separated commands run in order.
            os.writeBytes("\nexit\n");
            os.flush();
            os.close();
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            // All output is read before waitFor, so a full pipe cannot stall the process while
            // this thread waits.
            while ((line = reader.readLine()) != null) {
                if (message.length() > 0) {
                    message.append('\n');
                }
                message.append(line);
            }
            reader.close();
            return new CommandResult(process.waitFor(), message.toString());
        } catch (Exception e) {
            e.printStackTrace();
            // The exception's message may be null.
            return new CommandResult(-1, e.getMessage());
        } finally {
            if (process != null) {
                // destroy runs on every path, including after a normal exit.
                process.destroy();
            }
        }
    }

    //静默安装
    public static boolean installApp(String apkPath) {
        return ApkUtils.installApp(BaseApplication.app, apkPath);
    }
}
