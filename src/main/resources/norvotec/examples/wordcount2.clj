;; Word count on the org.apache.hadoop.mapreduce API, behind the Tool norvotec.examples.wordcount2.
(ns clojure-hadoop.examples.wordcount2
  (:import (org.apache.hadoop.conf Configuration)
           (org.apache.hadoop.fs Path)
           (org.apache.hadoop.io IntWritable Text)
           (org.apache.hadoop.mapreduce Job)
           (org.apache.hadoop.mapreduce.lib.input FileInputFormat)
           (org.apache.hadoop.mapreduce.lib.map TokenCounterMapper)
           (org.apache.hadoop.mapreduce.lib.output FileOutputFormat)
           (org.apache.hadoop.mapreduce.lib.reduce IntSumReducer)
           (org.apache.hadoop.util Tool ToolRunner)))

(defn tool-run
  "Counts the words of the files under (first args) into the new directory (second args)."
  [^Tool this args]
  (let [job (doto (Job/getInstance (.getConf this) "wordcount2")
              (.setJarByClass (class this))
              (.setMapperClass TokenCounterMapper)
              (.setCombinerClass IntSumReducer)
              (.setReducerClass IntSumReducer)
              (.setOutputKeyClass Text)
              (.setOutputValueClass IntWritable))]
    (FileInputFormat/addInputPath job (Path. ^String (first args)))
    (FileOutputFormat/setOutputPath job (Path. ^String (second args)))
    (if (.waitForCompletion job true) 0 1)))

(defn tool-main [& args]
  (System/exit (ToolRunner/run (Configuration.) (norvotec.examples.wordcount2.) (into-array String args))))
