package app.download;

import hx.f_2;
import hx.i_2;
import hx.w_2;
import hx.y_2;

import jn.l_2;

import okhttp3.ResponseBody;

/**
 * range is sent as RANGE, formatted as "bytes=start-".
 */
public interface DownloadService {
    @f_2
    @w_2
    l_2<ResponseBody> downloadRange(@i_2("RANGE") String range, @y_2 String url);
}
