/*
 * Exposes Clojure functions as a Hadoop Tool. Class loading runs a Clojure script, then interns
 * private tool- vars in clojure-hadoop.examples.wordcount2. Every Tool and Object method reads its
 * var at call time and invokes the bound function with this first. Unbound vars make the method
 * use the Configured or Object implementation, while run and main throw
 * UnsupportedOperationException instead.
 */
package norvotec.examples;

import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.conf.Configured;
import org.apache.hadoop.util.Tool;

public class wordcount2 extends Configured implements Tool
{

/**
 * This must run before the static Var fields are initialized, so the vars interned below are the
 * ones the loaded script defined rather than fresh unbound ones.
 */
static
    {
    RT.var("clojure.core", "load").invoke("/norvotec/examples/wordcount2");
    }
private static final Var main__var = Var.internPrivate("clojure-hadoop.examples.wordcount2", "tool-main");
private static final Var run__var = Var.internPrivate("clojure-hadoop.examples.wordcount2", "tool-run");
private static final Var getConf__var = Var.internPrivate("clojure-hadoop.examples.wordcount2", "tool-getConf");
private static final Var setConf__var = Var.internPrivate("clojure-hadoop.examples.wordcount2", "tool-setConf");
private static final Var equals__var =     Var.internPrivate("clojure-hadoop.examples.wordcount2", "tool-equals");
private static final Var toString__var =     Var.internPrivate("clojure-hadoop.examples.wordcount2", "tool-toString");
private static final Var hashCode__var =     Var.internPrivate("clojure-hadoop.examples.wordcount2", "tool-hashCode");
private static final Var clone__var =     Var.internPrivate("clojure-hadoop.examples.wordcount2", "tool-clone");

public wordcount2(Configuration conf)
    {
    super(conf);
    }

public wordcount2()
    {
    super();
    }

public Object clone() throws CloneNotSupportedException
    {
    // A null here means tool-clone is unbound. super.clone is Object.clone, which throws
    // CloneNotSupportedException for classes that are not Cloneable.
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
 * Both constructors reach this method through Configured, so a bound tool-setConf sees
 * construction-time configuration too.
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
    throw new UnsupportedOperationException("run (clojure-hadoop.examples.wordcount2/tool-run not defined?)");
else
    return ((Number)((IFn)v).invoke(this, args)).intValue();
    }

public static void main(String[] args)
    {
    Object v = main__var.isBound() ? main__var.get() : null;
if(v == null)
    throw new UnsupportedOperationException("clojure-hadoop.examples.wordcount2/tool-main not defined");
else
    ((IFn)v).applyTo(RT.seq(args));
    }
}
