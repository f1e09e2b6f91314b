/*
 * Captures a size- and time-limited native log for avatar start-up and returns it to Dart over a
 * method channel. "start" empties the log file and begins three things: a main-thread heartbeat, a
 * watchdog that records the main thread's stack when the heartbeat lags, and a logcat reader for
 * this process. "stop", a 180-second timer or engine detach ends all three. Every entry is written
 * through append, which redacts text first. Values sent with "protect" are cleared by each start,
 * so they must be sent after it.
 */
package com.example.speakguru_app;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.StandardMethodCodec;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class AvatarInitDiagnosticsPlugin implements FlutterPlugin {
  private MethodChannel channel; private File file; private volatile Process logcat; private ScheduledExecutorService watchdog;
  private volatile boolean capturing; private volatile long lastHeartbeat; private final Handler main=new Handler(Looper.getMainLooper());
  private final List<String> secrets=new ArrayList<>();
  /**
   * Re-posts itself every 500 ms while capturing, so lastHeartbeat advances only when the main
   * looper is free to run it.
   */
  private final Runnable heartbeat = new Runnable(){public void run(){lastHeartbeat=SystemClock.uptimeMillis(); if(capturing)main.postDelayed(this,500);}};
  /**
   * Calls arrive on a background task queue, not the main thread, so shared state is guarded by
   * locking on this. Any exception becomes a "diagnostics" error reply.
   */
  @Override public void onAttachedToEngine(FlutterPluginBinding b){file=new File(b.getApplicationContext().getFilesDir(),"avatar-init-native.log");channel=new MethodChannel(b.getBinaryMessenger(),"speakguru/avatar_init_diagnostics",StandardMethodCodec.INSTANCE,b.getBinaryMessenger().makeBackgroundTaskQueue());channel.setMethodCallHandler((c,r)->{try{switch(c.method){
 case "start": start(); r.success(null); break; case "stop": stop(); r.success(null); break;
 case "protect": synchronized(this){String v=c.argument("value"); if(v!=null&&!v.isEmpty())secrets.add(v);} r.success(null); break;
 // Reads under the same lock as append, so an entry is never returned half-written. A missing file
 // yields "".
 case "read": synchronized(this){ if(!file.exists())r.success("");else try(FileInputStream in=new FileInputStream(file);ByteArrayOutputStream o=new ByteArrayOutputStream()){byte[] d=new byte[8192];int n;while((n=in.read(d))!=-1)o.write(d,0,n);r.success(new String(o.toByteArray(),StandardCharsets.UTF_8));} } break; default:r.notImplemented();
 }}catch(Exception e){r.error("diagnostics",e.toString(),null);}});}
 /**
  * Calling stop first makes a repeated start restart the capture instead of adding timers or
  * readers. The watchdog first checks at 3 s and then every 3 s. It logs the main-thread stack
  * when the heartbeat is at least 2000 ms old, for example an age of 2600 ms after five missed 500
  * ms ticks. The reader keeps only lines that match the keyword pattern. It stops once capturing
  * ends or logcat refers to a newer process.
  */
 private void start()throws Exception{synchronized(this){stop();synchronized(this){secrets.clear();new FileOutputStream(file,false).close();}capturing=true;lastHeartbeat=SystemClock.uptimeMillis();main.post(heartbeat);append("Capture started; own-process SDK/GPU logs only; limit 2 MB / 180 seconds.");watchdog=Executors.newSingleThreadScheduledExecutor();watchdog.scheduleAtFixedRate(()->{long age=SystemClock.uptimeMillis()-lastHeartbeat;if(age<2000)return;StringBuilder s=new StringBuilder("MAIN THREAD UNRESPONSIVE ").append(age).append(" ms\n");for(StackTraceElement e:Looper.getMainLooper().getThread().getStackTrace())s.append("    at ").append(e).append('\n');append(s.toString());},3,3,TimeUnit.SECONDS);watchdog.schedule(this::stop,180,TimeUnit.SECONDS);try{Process pr=new ProcessBuilder("logcat","--pid="+android.os.Process.myPid(),"-v","threadtime","-T","1").redirectErrorStream(true).start();logcat=pr;Thread t=new Thread(()->{try(BufferedReader r=new BufferedReader(new InputStreamReader(pr.getInputStream(),StandardCharsets.UTF_8))){String l;while(capturing&&logcat==pr&&(l=r.readLine())!=null)if(l.toLowerCase(Locale.ROOT).matches(".*(avatar|vallavex|vulkan|filament|egl|gralloc|mali|adreno|androidruntime|libc|gpu|linker|logcat).*"))append(l);if(capturing&&logcat==pr)append("logcat ended: SDK native logs may be unavailable on this device.");}catch(Exception e){if(capturing&&logcat==pr)append("logcat read failed: "+e);}},"avatar-init-logcat");t.setDaemon(true);t.start();}catch(Exception e){append("logcat start failed: "+e);}}} 
 /**
  * The size check comes before the write, so the last accepted entry can take the file past 2 MiB.
  * At 2,097,000 bytes a 500-byte entry is still written, and every later entry is dropped. Write
  * errors are ignored.
  */
 private synchronized void append(String s){for(String x:secrets)s=s.replace(x,"[redacted]");StringBuilder sb=new StringBuilder();for(String l:s.split("\n"))sb.append(l.toLowerCase(Locale.ROOT).matches(".*(authorization|api.?key|secret|cookie|bearer|https?://|wss?://|token[\\\"' ]*[:=]).*")?"[credential/URL-bearing native log omitted]":l).append('\n');s=sb.toString().replaceAll("eyJ[A-Za-z0-9_-]+\\.[A-Za-z0-9_-]+\\.[A-Za-z0-9_-]+","[redacted JWT]");try{if(file.length()>=2_097_152)return;try(FileOutputStream o=new FileOutputStream(file,true)){o.write((new Date()+" "+s+"\n").getBytes(StandardCharsets.UTF_8));}}catch(Exception ignored){}}
 /**
  * Can run repeatedly: each resource is released only while set and then nulled, and "Capture
  * stopped." is written only while capturing.
  */
 private synchronized void stop(){if(capturing)append("Capture stopped.");capturing=false;main.removeCallbacks(heartbeat);if(logcat!=null){logcat.destroy();logcat=null;}if(watchdog!=null){watchdog.shutdownNow();watchdog=null;}}
 @Override public void onDetachedFromEngine(FlutterPluginBinding b){stop();channel.setMethodCallHandler(null);}}
