// Stands in for the Tiny image compressor's file callback (com.zxy.tiny.callback.FileCallback),
// under the shortened name the code uses: told on the main thread whether the compression
// succeeded and where the compressed file is.
package c8;

public interface CompressListener {
    void callback(boolean isSuccess, String outfile, Throwable t);
}
