package lanvivan.serverux.data;

import java.io.Serializable;

/**
 * A deserialized instance keeps the sender's strings, because these initializers are not rerun.
 */
public class RmiClassLibVersionSx implements Serializable{
    public String strRmiIFVersion 		= "09_00_01";
    public String strRmiClassVersion	= "09_00_01.00.04";
    public String strIRev				= "20150114.00";
    public String strCopyright			= "Copyright (C) 2015, Example Corp.";
    public String strCopyrightHP		= "(C) Copyright 2015 Sample Systems Inc., All Rights Reserved.";
}
