package app.locationsearch;

import app.text.StringDecoder;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SpeedTester extends Thread {

    public String url = "";
    public static int totalBytes;
    public long startTime;
    public double elapsedSeconds = 0;
    public boolean finished = false;
    public SpeedTester.CompletionCallback callback;
    public double currentElapsed = 0;
    public double speedMbps = 0;

    public interface CompletionCallback {
        void onComplete();
    }


    public SpeedTester(String fileURL){
        url = fileURL;
    }
    public double getSpeedMbps(){

        double ret = round(speedMbps,2);

        return ret;
    }

    public double getCurrentSpeed(){

        double ret = 0;

        try {
            BigDecimal a = new BigDecimal(totalBytes);
        }catch (Exception ex){
            return ret;
        }

        if (totalBytes < 0){
            return ret;
        }

        currentElapsed = (System.currentTimeMillis() - startTime) /1000.0;
        double speedMbps1 = totalBytes/1000.0*8/currentElapsed;


        ret = round(speedMbps1, 2);


        return ret;
    }

    public boolean isFinished(){
        return finished;
    }

    // The speed the screen shows: the current one while the test runs, the average over the whole test once done.
    public double getSpeed(){
        return finished ? getSpeedMbps() : getCurrentSpeed();
    }
    public final double round(double value, int precision) {
        if (precision < 0) throw new IllegalArgumentException();

        BigDecimal bd = null;
        try{
            bd = new BigDecimal(value);
        }catch (Exception ex){
            return 0;
        }

        bd = bd.setScale(precision, RoundingMode.HALF_UP);
        return bd.doubleValue();
    }

    public void setCallback(CompletionCallback callback) {
        this.callback = callback;
    }
    @Override
    public void run() {

        try{

            int THREAD_POOL_SIZE = 4;
            URL uri = new URL(url);

            totalBytes = 0;
            startTime = System.currentTimeMillis();
            // This pool takes care of thread execution.
            ExecutorService pool = Executors.newFixedThreadPool(THREAD_POOL_SIZE);
            // Start all the tasks.
            for (int i = 0; i < THREAD_POOL_SIZE; ++i) {
                pool.execute(new AnswerAdapter(uri));
            }
            // No new tasks are accepted; throughput is calculated once all tasks have finished
            pool.shutdown();
            // Waits until all tasks have finished

            while (!pool.isTerminated()) {
                try{
                    Thread.sleep(100);
                }catch (InterruptedException iex){

                }
            }

            elapsedSeconds = (System.currentTimeMillis() - startTime) /1000.0;
            speedMbps = totalBytes/1000.0*8/elapsedSeconds;
        }catch(Exception ex){
            ex.printStackTrace();
        }
        finished = true;

        if (callback != null) {
            callback.onComplete();
        }

    }
}
