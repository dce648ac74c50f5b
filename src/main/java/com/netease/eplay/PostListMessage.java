/*
 * Parses a type 41 post listing into two zones of PostContent, each sorted by its entries' Index
 * values. Both zones reuse one TreeMap, filled from a zone's array and then copied out in
 * ascending key order. Nothing beyond Ret is read unless Ret is 0.
 */
package com.netease.eplay;

import com.netease.eplay.content.PostContent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PostListMessage
  extends ProtocolMessage
{
  public ArrayList aZone;
  public ArrayList bZone;
  public int ret;
  public long updateTime;
  
  public PostListMessage(String body)
  {
    try
    {
      JSONObject localRoot = new JSONObject(body);
      this.ret = localRoot.optInt("Ret", 0);
      if (this.ret == 0)
      {
        // UpdateTime defaults to 0 when absent.
        this.updateTime = localRoot.optInt("UpdateTime", 0);
        // Posts are ordered by their "Index" value
        TreeMap localTreeMap = new TreeMap();
        JSONArray localZone;
        int i;
        Iterator localIterator;
        if (localRoot.has("AZone"))
        {
          localZone = localRoot.getJSONArray("AZone");
          i = 0;
          while (i < localZone.length())
          {
            JSONObject json = localZone.getJSONObject(i);
            PostContent localPostContent = new PostContent(json);
            // Keys are Index values, so entries with Index 3, 1, 2 come out as 1, 2, 3; two
            // entries sharing an Index keep only the later one.
            localTreeMap.put(Integer.valueOf(json.getInt("Index")), localPostContent);
            i += 1;
          }
          // A zone list is created only when its key is present, so an absent AZone or BZone
          // leaves that field null rather than empty.
          this.aZone = new ArrayList();
          localIterator = localTreeMap.keySet().iterator();
          while (localIterator.hasNext())
          {
            Integer localInteger = (Integer)localIterator.next();
            PostContent localPostContent = (PostContent)localTreeMap.get(localInteger);
            this.aZone.add(localPostContent);
          }
        }
        // Clearing the shared map keeps AZone posts out of the BZone list.
        localTreeMap.clear();
        if (localRoot.has("BZone"))
        {
          // If parsing BZone throws, aZone stays filled while bZone remains null.
          localZone = localRoot.getJSONArray("BZone");
          i = 0;
          while (i < localZone.length())
          {
            JSONObject json = localZone.getJSONObject(i);
            PostContent localPostContent = new PostContent(json);
            localTreeMap.put(Integer.valueOf(json.getInt("Index")), localPostContent);
            i += 1;
          }
          this.bZone = new ArrayList();
          localIterator = localTreeMap.keySet().iterator();
          while (localIterator.hasNext())
          {
            Integer localInteger = (Integer)localIterator.next();
            PostContent localPostContent = (PostContent)localTreeMap.get(localInteger);
            this.bZone.add(localPostContent);
          }
        }
      }
    }
    catch (JSONException e)
    {
      ErrorLogger.logException(e);
    }
  }
  
  @Override
  public int getType()
  {
    return 41;
  }
}
