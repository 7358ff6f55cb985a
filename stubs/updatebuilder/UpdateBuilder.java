// Stand-in for the app-update library (renamed packages; not served): shows the prompt, downloads the APK
// with OkHttp while the download dialog shows progress, then opens the system installer through the
// FileProvider "<package>.fileprovider"; a failed download shows the fail dialog.
package updatebuilder;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import updatedialog.DownloadDialogFactory;
import updatedialog.FailDialogFactory;
import updatedialog.PromptDialogFactory;

public class UpdateBuilder {
    private final UpdateInfo info;
    private DownloadConfig config;
    private PromptDialogFactory promptFactory;
    private DownloadDialogFactory downloadFactory;
    private FailDialogFactory failFactory;

    public UpdateBuilder(UpdateInfo info) {
        this.info = info;
    }

    public void setDownloadConfig(DownloadConfig config) {
        this.config = config;
    }

    public void setPromptDialogFactory(PromptDialogFactory factory) {
        promptFactory = factory;
    }

    public void setDownloadDialogFactory(DownloadDialogFactory factory) {
        downloadFactory = factory;
    }

    public void setFailDialogFactory(FailDialogFactory factory) {
        failFactory = factory;
    }

    public void execute(Context context) {
        Dialog prompt = promptFactory.createPromptDialog(context, info);
        onClick(prompt, "versionchecklib_version_dialog_commit", () -> {
            prompt.dismiss();
            download(context);
        });
        onClick(prompt, "versionchecklib_version_dialog_cancel", prompt::dismiss);
        prompt.show();
    }

    private static void onClick(Dialog dialog, String idName, Runnable action) {
        Context c = dialog.getContext();
        View view = dialog.findViewById(c.getResources().getIdentifier(idName, "id", c.getPackageName()));
        if (view != null) view.setOnClickListener(v -> action.run());
    }

    private void download(Context context) {
        Dialog dialog = downloadFactory.createDownloadDialog(context, 0, info);
        dialog.show();
        Handler main = new Handler(Looper.getMainLooper());
        File apk = new File(config.folder, config.apkName);
        new Thread(() -> {
            Request request = new Request.Builder().url(info.getDownloadUrl()).build();
            try (Response response = new OkHttpClient().newCall(request).execute()) {
                if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                long total = response.body().contentLength(), done = 0;
                int shown = -1;
                apk.getParentFile().mkdirs();
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(apk)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                        done += n;
                        final int percent = total > 0 ? (int) (done * 100 / total) : 0;
                        if (percent != shown) {
                            shown = percent;
                            main.post(() -> downloadFactory.updateProgress(dialog, percent, info));
                        }
                    }
                }
                main.post(() -> {
                    dialog.dismiss();
                    install(context, apk);
                });
            } catch (IOException | RuntimeException e) {
                main.post(() -> {
                    dialog.dismiss();
                    showFail(context);
                });
            }
        }).start();
    }

    private void showFail(Context context) {
        Dialog fail = failFactory.createFailDialog(context, info);
        onClick(fail, "versionchecklib_failed_dialog_retry", () -> {
            fail.dismiss();
            download(context);
        });
        onClick(fail, "versionchecklib_failed_dialog_cancel", fail::dismiss);
        fail.show();
    }

    private static void install(Context context, File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apk),
                        "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
