;; Word count on the org.apache.hadoop.mapred API, behind the Tool norvotec.examples.wordcount1.
(ns clojure-hadoop.examples.wordcount1
  (:import (org.apache.hadoop.conf Configuration)
           (org.apache.hadoop.fs Path)
           (org.apache.hadoop.io LongWritable Text)
           (org.apache.hadoop.mapred FileInputFormat FileOutputFormat JobClient JobConf)
           (org.apache.hadoop.mapred.lib LongSumReducer TokenCountMapper)
           (org.apache.hadoop.util Tool ToolRunner)))

(defn tool-run
  "Counts the words of the files under (first args) into the new directory (second args)."
  [^Tool this args]
  (let [job (doto (JobConf. (.getConf this) (class this))
              (.setJobName "wordcount1")
              (.setOutputKeyClass Text)
              (.setOutputValueClass LongWritable)
              (.setMapperClass TokenCountMapper)
              (.setCombinerClass LongSumReducer)
              (.setReducerClass LongSumReducer))]
    (FileInputFormat/addInputPath job (Path. ^String (first args)))
    (FileOutputFormat/setOutputPath job (Path. ^String (second args)))
    (JobClient/runJob job)
    0))

(defn tool-main [& args]
  (System/exit (ToolRunner/run (Configuration.) (norvotec.examples.wordcount1.) (into-array String args))))
