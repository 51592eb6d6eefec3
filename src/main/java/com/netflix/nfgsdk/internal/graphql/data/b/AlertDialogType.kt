/*
 * Holds the AlertDialog object type and, in a nested class, the AlertDialogAction interface type;
 * each is built once when first read.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.InterfaceType
import com.apollographql.apollo3.api.ObjectType

public class AlertDialogType {
  public companion object {
    public val type: ObjectType = ObjectType("AlertDialog")
  }

  public class AlertDialogActionType {
    public companion object {
      public val type: InterfaceType = InterfaceType("AlertDialogAction")
    }
  }
}
