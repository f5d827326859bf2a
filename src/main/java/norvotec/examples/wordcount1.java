/*
 * Bridges Hadoop's Tool interface to Clojure functions. Loading the class runs a Clojure script.
 * After that, each Tool and Object method looks up a matching tool- var in the
 * clojure-hadoop.examples.wordcount1 namespace and calls the function bound there, passing this as
 * the first argument. When a var is unbound, the method falls back to the inherited Configured or
 * Object behaviour, except run and main, which throw UnsupportedOperationException.
 */
package norvotec.examples;

import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.conf.Configured;
import org.apache.hadoop.util.Tool;

public class wordcount1 extends Configured implements Tool
{

/**
 * This block precedes the Var fields, and Java runs static initializers in textual order, so the
 * script's definitions already exist when the vars are interned. internPrivate returns an existing
 * var, or creates an unbound one.
 */
static
    {
    RT.var("clojure.core", "load").invoke("/norvotec/examples/wordcount1");
    }
private static final Var main__var = Var.internPrivate("clojure-hadoop.examples.wordcount1", "tool-main");
private static final Var run__var = Var.internPrivate("clojure-hadoop.examples.wordcount1", "tool-run");
private static final Var getConf__var = Var.internPrivate("clojure-hadoop.examples.wordcount1", "tool-getConf");
private static final Var setConf__var = Var.internPrivate("clojure-hadoop.examples.wordcount1", "tool-setConf");
private static final Var equals__var =     Var.internPrivate("clojure-hadoop.examples.wordcount1", "tool-equals");
private static final Var toString__var =     Var.internPrivate("clojure-hadoop.examples.wordcount1", "tool-toString");
private static final Var hashCode__var =     Var.internPrivate("clojure-hadoop.examples.wordcount1", "tool-hashCode");
private static final Var clone__var =     Var.internPrivate("clojure-hadoop.examples.wordcount1", "tool-clone");

public wordcount1(Configuration conf)
    {
    super(conf);
    }

public wordcount1()
    {
    super();
    }

public Object clone() throws CloneNotSupportedException
    {
    // The var is read on every call, so redefining tool-clone in Clojure takes effect without
    // reloading this class.
    Object v = clone__var.isBound() ? clone__var.get() : null;
if(v == null)
    return super.clone();
else
    return ((IFn)v).invoke(this);
    }

public int hashCode()
    {
    Object v = hashCode__var.isBound() ? hashCode__var.get() : null;
if(v == null)
    return super.hashCode();
else
    return ((Number)((IFn)v).invoke(this)).intValue();
    }

public String toString()
    {
    Object v = toString__var.isBound() ? toString__var.get() : null;
if(v == null)
    return super.toString();
else
    return (String)((IFn)v).invoke(this);
    }

public boolean equals(Object o)
    {
    Object v = equals__var.isBound() ? equals__var.get() : null;
if(v == null)
    return super.equals(o);
else
    return (Boolean) ((IFn)v).invoke(this,o);
    }

/**
 * Configured's constructors call setConf, so a bound tool-setConf also runs during either
 * constructor above.
 */
public void setConf(Configuration conf)
    {
    Object v = setConf__var.isBound() ? setConf__var.get() : null;
if(v == null)
    super.setConf(conf);
else
    ((IFn)v).invoke(this, conf);
    }

public Configuration getConf()
    {
    Object v = getConf__var.isBound() ? getConf__var.get() : null;
if(v == null)
    return super.getConf();
else
    return (Configuration)((IFn)v).invoke(this);
    }

public int run(String[] args)
    {
    Object v = run__var.isBound() ? run__var.get() : null;
if(v == null)
    throw new UnsupportedOperationException("run (clojure-hadoop.examples.wordcount1/tool-run not defined?)");
else
    return ((Number)((IFn)v).invoke(this, args)).intValue();
    }

public static void main(String[] args)
    {
    Object v = main__var.isBound() ? main__var.get() : null;
if(v == null)
    throw new UnsupportedOperationException("clojure-hadoop.examples.wordcount1/tool-main not defined");
else
    ((IFn)v).applyTo(RT.seq(args));
    }
}
