package app.locationsearch;

import app.text.StringDecoder;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.HashMap;

public class Pinger extends Thread {
  public interface PingCallback {
    void onResult(double packetLoss);
  }

  public HashMap<String, Object> extras = new HashMap<>();

  public String host;
  public int count;

  public double averageLatency = 0;
  public double packetLoss = 0;

  public boolean finished = false;
  public boolean stopped = false;

  public PingCallback listener;

  public Pinger(String serverIpAddress, int pingTryCount) {
    host = serverIpAddress;
    count = pingTryCount;
  }

  public double getPacketLoss() {
    return this.packetLoss;
  }

  public double getAverageLatency() {
    return this.averageLatency;
  }

  public boolean isFinished() {
    return finished;
  }

  public void setListener(PingCallback callback) {
    this.listener = callback;
  }

  @Override
  public void run() {
    try {
      // Runs the external command and reads its combined output line by line.
      ProcessBuilder pb = new ProcessBuilder(
    		  StringDecoder.decode("", ""), 
    		  StringDecoder.decode("", "") + count, 
    		  host
      );
      pb.redirectErrorStream(true);
      Process process = pb.start();

      BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));

      String line;
      while ((line = in.readLine()) != null) {
        if (line.contains(StringDecoder.decode("", ""))) {
          averageLatency = Double.parseDouble(line.split(" ")[line.split(" ").length - 2].replace(StringDecoder.decode("", ""), ""));
        }
        if (line.startsWith(StringDecoder.decode("", ""))) {
          packetLoss = Double.parseDouble(line.split(StringDecoder.decode("", ""))[4]);
          break;
        } else if (line.contains(StringDecoder.decode("", ""))
          || line.contains(StringDecoder.decode("", ""))
          || line.contains(StringDecoder.decode("", "")) ) {
          break;
        }
      }

      process.waitFor();
      in.close();
    } catch (Exception ex) {
      ex.printStackTrace();
    }

    finished = true;
    if (listener != null) {
      listener.onResult(packetLoss);
    }
  }
}
